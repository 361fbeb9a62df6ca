/*
 * Inflates the text-input dialog layout and holds its title, text field and confirm button. Each
 * view is found once by id, so the dialog reads the text and sets listeners through these fields.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_text_input: a title, the text field and its confirm button. */
public final class DialogTextInputBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final EditText inputEdit;
    public final TextView tvConfirm;

    private DialogTextInputBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.inputEdit = rootView.findViewById(R.id.input_edit);
        this.tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    public static DialogTextInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // root itself. The root must be a LinearLayout, or the cast throws.
        return new DialogTextInputBinding((LinearLayout) inflater.inflate(R.layout.room_dialog_text_input, parent, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
