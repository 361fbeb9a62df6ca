/*
 * Holds references to four views: a FrameLayout root, a RecyclerView, a StateLayout and a
 * SwipeRefreshLayout. The constructor only stores what it is given, so whoever builds this must
 * pass the views from the inflated layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

public final class RefreshListBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshListBinding(FrameLayout root, RecyclerView recyclerView, StateLayout stateLayout,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Only the root is exposed through the ViewBinding interface; the other three views are
     * reached through the public fields.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
