/*
 * Inflates the goods list layout and wraps it, with the StateLayout at the root and the
 * SwipeRefreshLayout and RecyclerView found inside it by id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_fragment_goods_list: a refreshable list inside a state layout. */
public final class GoodsListBinding implements ViewBinding {
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private GoodsListBinding(StateLayout stateLayout, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.stateLayout = stateLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public static GoodsListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied and the view starts
        // detached, so the caller must add getRoot to its container.
        View root = inflater.inflate(R.layout.mine_fragment_goods_list, null, false);
        // The cast requires the layout's root element to be a StateLayout; otherwise inflate
        // throws ClassCastException.
        return new GoodsListBinding((StateLayout) root, root.findViewById(R.id.refreshLayout), root.findViewById(R.id.recyclerView));
    }

    @Override
    public View getRoot() {
        return stateLayout;
    }
}
