/*
 * Holds the backpack screen's views, passed in ready through the public constructor: a title bar
 * with title and more button, an image panel, a MagicIndicator tab strip and a ViewPager2 of
 * pages. The strip and the pager are separate views, so the caller must link them for tab taps and
 * page swipes to stay in step. getRoot returns the given root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of R.layout.mine_activity_mypackage: the backpack's title bar, preview panel, tabs and pages. */
public final class MyBackpackBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final FrameLayout imagePanel;
    public final MagicIndicator magicIndicator;
    public final ImageView more;
    public final TextView title;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    public MyBackpackBinding(LinearLayoutCompat rootView, FrameLayout imagePanel, MagicIndicator magicIndicator, ImageView more,
            TextView title, Toolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imagePanel = imagePanel;
        this.magicIndicator = magicIndicator;
        this.more = more;
        this.title = title;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
