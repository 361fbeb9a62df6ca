/*
 * Binds the home_fragment_recommend layout: a RecyclerView and a swipe-refresh container under a
 * FrameLayout root. inflate finds both children by id and throws NullPointerException naming the
 * first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import symeili.top.aowu.R;

public final class RefreshListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout srLayout;

    public RefreshListBinding(FrameLayout rootView2, RecyclerView recyclerView2, SwipeRefreshLayout refreshLayout2) {
        this.rootView = rootView2;
        this.rvList = recyclerView2;
        this.srLayout = refreshLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root view itself.
        View rootView2 = inflater.inflate(R.layout.home_fragment_recommend, null, false);
        int id = R.id.rv_list;
        // findChildViewById is generic, so the result needs no explicit cast here.
        RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView2, id);
        if (recyclerView2 != null) {
            id = R.id.sr_layout;
            SwipeRefreshLayout refreshLayout2 = ViewBindings.findChildViewById(rootView2, id);
            if (refreshLayout2 != null) {
                // The root is cast to FrameLayout; any other root type throws ClassCastException.
                return new RefreshListBinding((FrameLayout) rootView2, recyclerView2, refreshLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
