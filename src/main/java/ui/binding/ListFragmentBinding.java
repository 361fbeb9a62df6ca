/*
 * Wraps a refreshable list screen whose root is itself the SwipeRefreshLayout. inflate casts the
 * inflated root to it, and the constructor finds the state layout and list inside. getRoot returns
 * that refresh layout, so the pull-to-refresh wrapper is what the caller attaches.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_fragment_relationship_list: a refreshable list in a state layout. */
public final class ListFragmentBinding implements ViewBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;

    private ListFragmentBinding(SwipeRefreshLayout root) {
        this.refreshLayout = root;
        this.stateLayout = root.findViewById(R.id.stateLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ListFragmentBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is anything but a
        // SwipeRefreshLayout.
        return new ListFragmentBinding((SwipeRefreshLayout) inflater.inflate(R.layout.mine_fragment_relationship_list, null, false));
    }

    @Override
    public View getRoot() {
        return refreshLayout;
    }
}
