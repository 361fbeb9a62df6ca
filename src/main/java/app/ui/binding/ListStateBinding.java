/*
 * Holds a StateLayout root, a RecyclerView and a second StateLayout reference for a list screen;
 * it only stores the views it is given and does no inflating or lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

import androidx.viewbinding.ViewBinding;

public final class ListStateBinding implements ViewBinding {
    public final StateLayout rootView;
    public final RecyclerView recyclerView;
    public final StateLayout stateLayout;

    public ListStateBinding(StateLayout rootView2, RecyclerView recyclerView2, StateLayout stateLayout2) {
        this.rootView = rootView2;
        this.recyclerView = recyclerView2;
        this.stateLayout = stateLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
