/*
 * View binding for a FrameLayout root holding a TabLayout and a NonSwipeableViewPager, all
 * supplied by the caller.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.main.widget.NonSwipeableViewPager;

public final class TabPagerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final TabLayout tabLayout;
    /**
     * Typed as NonSwipeableViewPager, so callers get that class's own methods without a cast.
     */
    public final NonSwipeableViewPager viewPager;

    public TabPagerBinding(FrameLayout frameLayout, TabLayout tabLayout,
                           NonSwipeableViewPager viewPager) {
        this.root = frameLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
