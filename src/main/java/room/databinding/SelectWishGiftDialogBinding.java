/*
 * Inflates room_select_wish_gift_dialog and finds its list and two buttons by id once. The root is
 * held as a plain View, so the cast places no demand on the root element's type.
 */
package room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_select_wish_gift_dialog: the gift list and the confirm and cancel buttons; f is the root. */
public final class SelectWishGiftDialogBinding implements ViewBinding {
    public final View f;
    public final RecyclerView rvList;
    public final TextView confirmButton;
    public final TextView cancelButton;

    private SelectWishGiftDialogBinding(View root) {
        this.f = root;
        this.rvList = root.findViewById(R.id.rv_list);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
    }

    public static SelectWishGiftDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the returned root is not yet in parent, which only
        // gives the layout params.
        return new SelectWishGiftDialogBinding(inflater.inflate(R.layout.room_select_wish_gift_dialog, parent, false));
    }

    @Override
    public View getRoot() {
        return f;
    }
}
