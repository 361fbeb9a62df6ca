/*
 * Inflates the security verification screen and finds its back view and verify button once by id,
 * into final fields. getRoot hands back the LinearLayout root for the screen to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.security_verification_activity: back, and the button that goes to SMS verification. */
public final class SecurityVerificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View backButton;
    public final Button verifyButton;

    private SecurityVerificationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.verifyButton = rootView.findViewById(R.id.verifyButton);
    }

    public static SecurityVerificationBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes wait for attachment. A root that is
        // not a LinearLayout fails the cast.
        View root = inflater.inflate(R.layout.security_verification_activity, null, false);
        return new SecurityVerificationBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
