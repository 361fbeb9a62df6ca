/*
 * Holds the room message page's root, sliding tab strip and pager exactly as passed to its public
 * constructor. Nothing here inflates or finds views, so the caller supplies all three.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;

/** Binding of R.layout.room_fragment_message: the room's message tabs and their pages. */
public final class RoomFragmentMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SlidingTabLayout2 tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public RoomFragmentMessageBinding(LinearLayout rootView, SlidingTabLayout2 tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
