/*
 * Inflates the seat queue dialog, finds its list once by id and gives it a vertical
 * LinearLayoutManager. A caller then needs only to set an adapter for the rows to lay out.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_sort_mic: the list of the users waiting for a seat. */
public final class RoomDialogSortMicBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rvList;

    private RoomDialogSortMicBinding(View rootView) {
        this.rootView = rootView;
        this.rvList = rootView.findViewById(R.id.rv_list);
        // Uses the root's context. If rv_list is absent, rvList is null and this line throws
        // NullPointerException during construction.
        rvList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
    }

    public static RoomDialogSortMicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomDialogSortMicBinding(inflater.inflate(R.layout.room_dialog_sort_mic, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
