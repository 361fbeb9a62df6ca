/*
 * A ViewBinding that only stores views found elsewhere: the root, the toolbar, and a TabLayout
 * with its ViewPager2. getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding of R.layout.mine_activity_guild_message: the tabs of join applications and notices. */
public final class ActivityGuildMessageBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * No view is found or checked here. The caller passes views from one inflated layout, and the
     * tabs and the pager stay unlinked until other code pairs them.
     */
    public ActivityGuildMessageBinding(LinearLayoutCompat rootView, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
