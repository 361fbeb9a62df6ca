/*
 * Inflates the password dialog's layout and looks up the digit view and the confirm button once,
 * at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_change_password: the password's digits and its confirm button. */
public final class ChangePasswordBinding implements ViewBinding {
    public final View rootView;
    public final SmsConfirmationView passwordSwitch;
    /**
     * Typed only as View, so only click handling is available through it.
     */
    public final View btnConfirm;

    private ChangePasswordBinding(View root) {
        this.rootView = root;
        this.passwordSwitch = root.findViewById(R.id.password_switch);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, LayoutInflater returns parent rather than the new layout. rootView
        // is then the parent, and the lookups search its whole subtree.
        return new ChangePasswordBinding(inflater.inflate(R.layout.room_dialog_change_password, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
