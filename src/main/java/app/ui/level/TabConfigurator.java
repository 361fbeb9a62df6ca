/*
 * Labels each tab that TabLayoutMediator creates with the title at the same position in tabTitles.
 */
package app.ui.level;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.business.ui.level.MyLevelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] tabTitles;

    public TabConfigurator(String[] strArr) {
        this.tabTitles = strArr;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int defaultTab = MyLevelActivity.DEFAULT_TAB;
        // The titles array must be non-null and have an entry for every page. For example, with 3
        // titles, pages 0 to 2 work and a fourth page throws ArrayIndexOutOfBoundsException.
        Intrinsics.checkNotNullParameter(tabTitles, "$tabList");
        tab.setText(tabTitles[position]);
    }
}
