/*
 * Inflates the change-number layout without a parent and looks up each of its six views once, in
 * the constructor. The fields therefore keep pointing at the same views for the binding's life. A
 * view missing from the layout leaves its field null rather than failing here.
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

/**
 * Binding of R.layout.change_mobile_activity: the number, the new number's input (new-number step
 * only), the code with its send button and countdown label, and the next step.
 */
public final class ChangeMobileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView phoneText;
    public final EditText phoneInput;
    public final EditText codeInput;
    /**
     * Typed only as View, so callers can attach a click listener but nothing specific to its
     * class.
     */
    public final View sendCodeButton;
    public final TextView sendCodeText;
    public final Button nextButton;

    private ChangeMobileBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.phoneText = rootView.findViewById(R.id.phoneText);
        // Null on a layout without this ID, so callers must check it before use.
        this.phoneInput = rootView.findViewById(R.id.phoneInput);
        this.codeInput = rootView.findViewById(R.id.codeInput);
        this.sendCodeButton = rootView.findViewById(R.id.sendCodeButton);
        this.sendCodeText = rootView.findViewById(R.id.sendCodeText);
        this.nextButton = rootView.findViewById(R.id.nextButton);
    }

    public static ChangeMobileBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.change_mobile_activity, null, false);
        // The root must be a LinearLayout for the cast below.
        return new ChangeMobileBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
