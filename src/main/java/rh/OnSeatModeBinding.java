/*
 * Inflates the seat-mode dialog layout and looks up its four views by id once, at construction.
 * inflate never attaches the view to parent. parent only supplies layout parameters, and the
 * inflated root is cast to LinearLayout.
 */
package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_onseat_model: the free and apply seat-mode rows and their marks. */
public final class OnSeatModeBinding implements ViewBinding {
    public final LinearLayout f;
    public final View freeButton;
    public final View freeOption;
    public final View applyButton;
    public final View applyOption;

    private OnSeatModeBinding(LinearLayout root) {
        this.f = root;
        this.freeButton = root.findViewById(R.id.ll_free);
        this.freeOption = root.findViewById(R.id.v_free);
        this.applyButton = root.findViewById(R.id.ll_apply);
        this.applyOption = root.findViewById(R.id.v_apply);
    }

    public static OnSeatModeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
        return new OnSeatModeBinding((LinearLayout) inflater.inflate(R.layout.room_dialog_onseat_model, parent, false));
    }

    @Override
    public LinearLayout getRoot() {
        return f;
    }
}
