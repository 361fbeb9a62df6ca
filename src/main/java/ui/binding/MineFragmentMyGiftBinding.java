/*
 * Wraps the backpack gift page, whose root is the StateLayout. Here inflate does every lookup
 * itself and passes finished views to the private constructor, where other bindings here search
 * inside their constructor. The refresh layout and both lists sit under the state layout, which
 * getRoot returns.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_fragment_my_gift: the backpack's gifts, with its boxes above them. */
public final class MineFragmentMyGiftBinding implements ViewBinding {
    public final StateLayout stateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A second list beside recyclerView, so the page shows two lists that are filled separately.
     */
    public final RecyclerView rvConfigBox;
    public final RecyclerView recyclerView;

    private MineFragmentMyGiftBinding(StateLayout stateLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvConfigBox,
            RecyclerView recyclerView) {
        this.stateLayout = stateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvConfigBox = rvConfigBox;
        this.recyclerView = recyclerView;
    }

    public static MineFragmentMyGiftBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.mine_fragment_my_gift, null, false);
        // Lookups run from the root, so a view nested anywhere under the state layout is found. An
        // id that is missing passes null.
        return new MineFragmentMyGiftBinding((StateLayout) root, root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.rvConfigBox), root.findViewById(R.id.recyclerView));
    }

    @Override
    public View getRoot() {
        return stateLayout;
    }
}
