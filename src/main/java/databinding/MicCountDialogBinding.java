/*
 * Inflates the seat score dialog and finds its label and two action views once by id. tvCancel and
 * tvClear are typed as plain View, so reaching their text needs a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_mic_count: the seat score switch, clearing the scores and cancel. */
public final class MicCountDialogBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvMicCount;
    public final View tvCancel;
    public final View tvClear;

    private MicCountDialogBinding(View root) {
        this.rootView = root;
        this.tvMicCount = root.findViewById(R.id.tv_mic_count);
        this.tvCancel = root.findViewById(R.id.tv_cancel);
        this.tvClear = root.findViewById(R.id.tv_clear);
    }

    /**
     * When attach is true and parent is not null, inflate returns parent, and the lookups then
     * search parent's tree.
     */
    public static MicCountDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new MicCountDialogBinding(inflater.inflate(R.layout.room_dialog_mic_count, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
