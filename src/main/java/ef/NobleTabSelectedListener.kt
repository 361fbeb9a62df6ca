package ef

import com.google.android.material.tabs.TabLayout
import com.star.cosmo.business.ui.noble.NobleActivity
import ye.BusinessActivityNobleBinding

/** A rank tab picked: it is highlighted and the banner shows the rank. */
class NobleTabSelectedListener(
    private val activity: NobleActivity,
    private val binding: BusinessActivityNobleBinding,
    private val tabLayout: TabLayout
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.setTabSelected(tab, true)
        // The banner loops, so its pages sit one after the list index.
        if (binding.banner1.currentItem != tab.position + 1) binding.banner1.setCurrentItem(tab.position + 1)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.setTabSelected(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
