package minebinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The wallet password form's views that its shared confirm (app.message.ui.ActionClickListener 1)
 * checks: the password, its repetition and the error line. The screen's binding
 * (ui.binding.SetWalletPasswordBinding) is one.
 */
public abstract class ActivitySetWalletPasswordBinding implements ViewBinding {
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    /**
     * The confirm shows its error here.
     */
    public final TextView tvError;

    /**
     * Subclasses pass in the views they found, so the shared confirm can check any form built on
     * this class.
     */
    protected ActivitySetWalletPasswordBinding(EditText etPassword, EditText etConfirmPassword, TextView tvError) {
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.tvError = tvError;
    }
}
