/*
 * Inflates the relationship screen and finds its back button, title, tabs, pager and content frame
 * once by id. It sets the title from the caller's text before returning, so the screen shows its
 * heading with no further wiring.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_activity_relationship: back, the title, the tabs and their pages (or one list in content). */
public final class RelationshipPagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View back;
    public final TextView title;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final FrameLayout content;

    /**
     * Both the tabs with their pager and the content frame are looked up, and none of them is
     * hidden here.
     */
    private RelationshipPagerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.back = rootView.findViewById(R.id.back);
        this.title = rootView.findViewById(R.id.title);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.content = rootView.findViewById(R.id.content);
    }

    public static RelationshipPagerBinding inflate(LayoutInflater inflater, String title) {
        RelationshipPagerBinding binding = new RelationshipPagerBinding(
                (LinearLayout) inflater.inflate(R.layout.mine_activity_relationship, null, false));
        // Needs the layout to hold R.id.title, or title is null and this throws
        // NullPointerException. A null title string shows as empty text.
        binding.title.setText(title);
        return binding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
