/*
 * Names each tab from a string array by the tab's position.
 */
package app.relationship;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.mine.ui.relationship.RelationshipActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] tabTitles;

    public TabTitleConfigurator(String[] strArr) {
        this.tabTitles = strArr;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int classInit = RelationshipActivity.CLASS_INIT;
        String[] tabTitles = this.tabTitles;
        // A null array fails this check with an exception before any tab is titled.
        Intrinsics.checkNotNullParameter(tabTitles, "$tabList");
        // The array needs an entry for every tab position; a shorter array makes this index throw
        // ArrayIndexOutOfBoundsException.
        tab.setText(tabTitles[position]);
    }
}
