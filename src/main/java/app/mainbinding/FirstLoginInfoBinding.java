/*
 * Hand-written view binding for the first-login info layout: inflate builds the view tree, and the
 * constructor looks up each child once by id.
 */
package app.mainbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.main_first_login_info: the two gender icons, the birthday and its zodiac sign, and save. */
public final class FirstLoginInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBoy;
    public final ImageView ivGirl;
    public final TextView birthdayText;
    public final TextView zodiac;
    public final Button saveButton;

    private FirstLoginInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBoy = rootView.findViewById(R.id.ivBoy);
        this.ivGirl = rootView.findViewById(R.id.ivGirl);
        this.birthdayText = rootView.findViewById(R.id.birthdayText);
        this.zodiac = rootView.findViewById(R.id.zodiac);
        this.saveButton = rootView.findViewById(R.id.saveButton);
    }

    public static FirstLoginInfoBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add getRoot()
        // to its container; without a parent, the root's XML layout params are not applied.
        View root = inflater.inflate(R.layout.main_first_login_info, null, false);
        // The layout's root must be a LinearLayout, or this cast throws.
        return new FirstLoginInfoBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
