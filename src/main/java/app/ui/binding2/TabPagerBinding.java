/*
 * Keeps a TabLayout, a ViewPager2 and a TextView together with their FrameLayout root, which
 * getRoot returns. The tab strip and the pager are only stored side by side; nothing here links
 * their tabs to pages.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    public final FrameLayout root;
    public final TabLayout tabLayout;
    public final TextView textView;
    public final ViewPager2 viewPager;

    public TabPagerBinding(FrameLayout root, TabLayout tabLayout, TextView textView, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
