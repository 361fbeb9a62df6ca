/*
 * Inflates the SMS code screen and finds its number label, code field and verify button once by
 * id, into final fields that the screen reads and wires.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.sms_verification_activity: the number the code went to, the code and its button. */
public final class SmsVerificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView phoneText;
    public final EditText codeInput;
    public final Button verifyButton;

    /**
     * Each lookup searches the root and its descendants. A missing id leaves that field null, and
     * a view of another type throws ClassCastException here.
     */
    private SmsVerificationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.phoneText = rootView.findViewById(R.id.phoneText);
        this.codeInput = rootView.findViewById(R.id.codeInput);
        this.verifyButton = rootView.findViewById(R.id.verifyButton);
    }

    public static SmsVerificationBinding inflate(LayoutInflater inflater) {
        // The cast on the next line requires the layout's root to be a LinearLayout.
        View root = inflater.inflate(R.layout.sms_verification_activity, null, false);
        return new SmsVerificationBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
