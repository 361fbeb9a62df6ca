/*
 * Holds the views of the home_fragment_party_page layout: a banner, a swipe-refresh container,
 * tabs and a ViewPager2 under a ConstraintLayout root. inflate creates the layout and looks up the
 * four children in a fixed order, building the binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

public final class HomePartyPageBinding implements ViewBinding {
    public final Banner banner;
    public final SwipeRefreshLayout swipeRefresh;
    public final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    public HomePartyPageBinding(ConstraintLayout rootView2, Banner banner2, SwipeRefreshLayout swipeRefresh2, TabLayout tabs2, ViewPager2 viewPager2) {
        this.rootView = rootView2;
        this.banner = banner2;
        this.swipeRefresh = swipeRefresh2;
        this.tabs = tabs2;
        this.viewPager = viewPager2;
    }

    public static HomePartyPageBinding inflate(LayoutInflater inflater) {
        // No parent is passed and nothing is attached, so the caller must add getRoot() to a
        // container itself.
        View rootView2 = inflater.inflate(R.layout.home_fragment_party_page, null, false);
        // id always holds the lookup in progress, so the exception below reports the first view
        // that was missing.
        int id = R.id.banner;
        Banner banner2 = (Banner) ViewBindings.findChildViewById(rootView2, R.id.banner);
        if (banner2 != null) {
            id = R.id.sr_layout;
            SwipeRefreshLayout swipeRefresh2 = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.sr_layout);
            if (swipeRefresh2 != null) {
                id = R.id.tabs;
                TabLayout tabs2 = (TabLayout) ViewBindings.findChildViewById(rootView2, R.id.tabs);
                if (tabs2 != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView2, R.id.view_pager);
                    if (viewPager2 != null) {
                        // The root is cast, so a layout whose root is not a ConstraintLayout fails
                        // with ClassCastException.
                        return new HomePartyPageBinding((ConstraintLayout) rootView2, banner2, swipeRefresh2, tabs2, viewPager2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
