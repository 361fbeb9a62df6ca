/*
 * Inflates the PK dialog and looks up its three text views by id when the binding is constructed.
 * The caller's attach flag decides whether the view is added to parent.
 */
package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_pk: the two PK durations and the start button. */
public final class PkDialogBinding implements ViewBinding {
    public final View rootView;
    public final TextView firstTimeText;
    public final TextView secondTimeText;
    public final TextView modeText;

    private PkDialogBinding(View root) {
        this.rootView = root;
        this.firstTimeText = root.findViewById(R.id.first_time_text);
        this.secondTimeText = root.findViewById(R.id.second_time_text);
        this.modeText = root.findViewById(R.id.mode_text);
    }

    public static PkDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, inflate returns parent rather than the layout's root. rootView and the
        // id lookups then start from parent.
        return new PkDialogBinding(inflater.inflate(R.layout.room_dialog_pk, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
