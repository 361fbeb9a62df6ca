package strategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.home.bean.QuickMultipleEntity;

/**
 * Names each tab of the home party page after its room category.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private final QuickMultipleEntity entity;

    public TabConfigStrategy(QuickMultipleEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes getTabList directly, so the pager must not have more pages than the
        // list has tabs.
        tab.setText(entity.getTabList().get(position).getName());
    }
}
