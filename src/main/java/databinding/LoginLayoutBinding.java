/*
 * Inflates the login screen with no parent and looks up its five views once, by id, into final
 * fields that the login code reads directly. getRoot hands back the FrameLayout that was inflated,
 * ready to be shown.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import symeili.top.aowu.R;

/** Binding of R.layout.login_layout: the two login tabs over their pages and the privacy consent. */
public final class LoginLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView pageBackground;
    public final TextView leftTabText;
    public final TextView rightTabText;
    public final ViewPager2 loginViewPager;
    public final CheckBox privacyCheck;

    /**
     * Each lookup searches rootView and its descendants. An id absent from the layout leaves that
     * field null, and a view of another type throws ClassCastException here.
     */
    private LoginLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.pageBackground = rootView.findViewById(R.id.pageBackground);
        this.leftTabText = rootView.findViewById(R.id.leftTabText);
        this.rightTabText = rootView.findViewById(R.id.rightTabText);
        this.loginViewPager = rootView.findViewById(R.id.loginViewPager);
        this.privacyCheck = rootView.findViewById(R.id.privacyCheck);
    }

    public static LoginLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams until
        // the view is attached. The cast on the next line throws if the layout's root is not a
        // FrameLayout.
        View root = inflater.inflate(R.layout.login_layout, null, false);
        return new LoginLayoutBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
