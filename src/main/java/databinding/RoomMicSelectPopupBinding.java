/*
 * Inflates the seat choice popup and finds its three option rows once by id, as plain Views for
 * click and visibility handling. getRoot returns f.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_mic_select_popup: the sheet's three choice rows (f is the root). */
public final class RoomMicSelectPopupBinding implements ViewBinding {
    public final LinearLayout f;
    public final View firstOption;
    public final View secondOption;
    public final View thirdOption;

    private RoomMicSelectPopupBinding(LinearLayout root) {
        this.f = root;
        this.firstOption = root.findViewById(R.id.first_option);
        this.secondOption = root.findViewById(R.id.second_option);
        this.thirdOption = root.findViewById(R.id.third_option);
    }

    public static RoomMicSelectPopupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Always inflated with attach false, so the popup's own root is returned and parent only
        // supplies layout params. The cast requires a LinearLayout root.
        return new RoomMicSelectPopupBinding((LinearLayout) inflater.inflate(R.layout.room_mic_select_popup, parent, false));
    }

    @Override
    public LinearLayout getRoot() {
        return f;
    }
}
