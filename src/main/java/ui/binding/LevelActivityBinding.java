/*
 * Wraps the my-level screen's views so callers read fields instead of searching the tree. inflate
 * builds the layout detached from any parent, and the private constructor looks up the toolbar,
 * tab strip and pager once under the root, which getRoot returns for the caller to set as content.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import symeili.top.aowu.R;

/** Binding of R.layout.business_activity_my_level: toolbar, the two level tabs and their pages. */
public final class LevelActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private LevelActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    public static LevelActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container. The
        // cast below requires the layout's root to be a LinearLayout.
        View root = inflater.inflate(R.layout.business_activity_my_level, null, false);
        return new LevelActivityBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
