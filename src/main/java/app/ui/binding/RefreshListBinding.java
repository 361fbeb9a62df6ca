package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import f2.ViewBinding;

/**
 * Pairs a RecyclerView with its pull-to-refresh container under a FrameLayout root.
 */
public final class RefreshListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(FrameLayout rootView2, RecyclerView recyclerView2, SwipeRefreshLayout refreshLayout2) {
        this.rootView = rootView2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
