/*
 * Restyles the home tabs as selection moves. The newly selected tab gets the selected look and the
 * tab losing selection gets the plain look, both through HomeFragment.styleTab.
 */
package app.home;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final HomeFragment homeFragment;

    public TabSelectionListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Reselecting a tab leaves its style unchanged.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNull(tab);
        homeFragment.styleTab(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        homeFragment.styleTab(tab, false);
    }
}
