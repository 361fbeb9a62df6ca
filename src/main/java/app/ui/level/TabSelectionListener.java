/*
 * Forwards tab changes to MyLevelActivity.updateTab. The newly selected tab gets true, the tab
 * being left gets false, and reselecting a tab does nothing.
 */
package app.ui.level;

import com.google.android.material.tabs.TabLayout;
import com.star.cosmo.business.ui.level.MyLevelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MyLevelActivity activity;

    public TabSelectionListener(MyLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Fails fast if the TabLayout reports a selection with a null tab, before the activity is
        // updated.
        Intrinsics.checkNotNull(tab);
        int defaultTab = MyLevelActivity.DEFAULT_TAB;
        activity.updateTab(tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int defaultTab = MyLevelActivity.DEFAULT_TAB;
        activity.updateTab(tab, false);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
