/*
 * Inflates the set-password screen and finds its two password fields, tip text and submit button
 * once by id. The fields are AppCompatEditText, so getText can be read from each and the two
 * entries compared.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.setting_password: the new password twice, the format/mismatch tip and the submit button. */
public final class SettingPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText confirmPasswordEdit;
    public final TextView tipText;
    public final Button submitButton;

    /**
     * Lookups run only once, here. Because the fields are final, an id absent from the layout
     * leaves its field null for the binding's whole life.
     */
    private SettingPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.passwordEdit = rootView.findViewById(R.id.passwordEdit);
        this.confirmPasswordEdit = rootView.findViewById(R.id.confirmPasswordEdit);
        this.tipText = rootView.findViewById(R.id.tipText);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    public static SettingPasswordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes wait for attachment.
        View root = inflater.inflate(R.layout.setting_password, null, false);
        return new SettingPasswordBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
