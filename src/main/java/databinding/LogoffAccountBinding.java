/*
 * Inflates the account log-off screen and keeps its five controls in final fields, each found once
 * by id. The screen code can then wire the check and the button, and fill the notice, without
 * repeating any lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.logoff_account_activity: back, the notice, the agreement with its check, and log-off. */
public final class LogoffAccountBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View backButton;
    public final TextView noticeText;
    public final CheckBox agreeCheck;
    public final TextView agreementText;
    public final Button logoffButton;

    /**
     * Lookups run only once, here. An id absent from the inflated layout leaves its field null for
     * the binding's whole life.
     */
    private LogoffAccountBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.noticeText = rootView.findViewById(R.id.noticeText);
        this.agreeCheck = rootView.findViewById(R.id.agreeCheck);
        this.agreementText = rootView.findViewById(R.id.agreementText);
        this.logoffButton = rootView.findViewById(R.id.logoffButton);
    }

    public static LogoffAccountBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes stay unapplied until the view is
        // attached. A root that is not a LinearLayout fails the cast on the next line.
        View root = inflater.inflate(R.layout.logoff_account_activity, null, false);
        return new LogoffAccountBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
