/*
 * Keeps the rank tab row in step with the noble banner by selecting the tab at the shown page's
 * position. Scroll callbacks are ignored.
 */
package ef

import com.star.cosmo.business.ui.noble.NobleActivity
import com.youth.banner.listener.OnPageChangeListener
import ye.BusinessActivityNobleBinding

/** A swipe of the noble banner selects the rank's tab. */
class NoblePageChangeListener(private val activity: NobleActivity, private val binding: BusinessActivityNobleBinding) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // The tabs are built only after the page count arrives, so a missing tab is simply
        // skipped.
        val tab = binding.tabLayout.getTabAt(position) ?: return
        // TabLayout reports selecting an already selected tab as a reselect, so the check avoids
        // that extra callback.
        if (!tab.isSelected) tab.select()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
