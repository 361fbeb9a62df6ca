/*
 * Inflates the background edit dialog. It keeps the root, the RecyclerView and the submit button,
 * each found by id once when the binding is built. The caller's parent and attach flag go straight
 * to LayoutInflater.inflate.
 */
package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_room_bg_edit: the background list and its submit button. */
public final class RoomDialogRoomBgEditBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView rvRoomBg;
    public final View btnSubmit;

    private RoomDialogRoomBgEditBinding(View root) {
        this.rootView = root;
        this.rvRoomBg = root.findViewById(R.id.rv_room_bg);
        this.btnSubmit = root.findViewById(R.id.btn_submit);
    }

    public static RoomDialogRoomBgEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomDialogRoomBgEditBinding(inflater.inflate(R.layout.room_dialog_room_bg_edit, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
