/*
 * Inflates the relation-kind popup and keeps its root and its single RecyclerView, found by id in
 * the private constructor. Callers get instances only through inflate.
 */
package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_relation_select_popup: the list of CP kinds. */
public final class RoomRelationSelectPopupBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    private RoomRelationSelectPopupBinding(View root) {
        this.rootView = root;
        // This field is null if the inflated layout has no view with this id.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static RoomRelationSelectPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomRelationSelectPopupBinding(inflater.inflate(R.layout.room_relation_select_popup, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
