/*
 * Inflates the message interaction screen and finds its back button, tab strip and pager once by
 * id, into final fields. Nothing here links the tabs to the pager's pages.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import symeili.top.aowu.R;

/** Binding of R.layout.message_interaction_activity: back, the tabs and their pages. */
public final class MessageInteractionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View backButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private MessageInteractionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.backButton);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    public static MessageInteractionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes take effect only once the view
        // is attached. The cast requires the layout's root to be a LinearLayout.
        View root = inflater.inflate(R.layout.message_interaction_activity, null, false);
        return new MessageInteractionBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
