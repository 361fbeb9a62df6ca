/*
 * Rebuilds the rank tab row when the banner reports its page count. It inflates one custom tab per
 * page, names it after the rank's animation file, adds it unselected, then selects the first tab.
 */
package ef

import android.view.LayoutInflater
import android.widget.TextView
import com.star.cosmo.business.ui.noble.NobleActivity
import com.star.cosmo.common.view.gradienttext.GradientTextView
import symeili.top.aowu.R
import ye.BusinessActivityNobleBinding

/** The banner's page count arrived: one rank tab per page, named after the rank. */
class PageChangedHandler(private val activity: NobleActivity, private val binding: BusinessActivityNobleBinding) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        // A null count, or one equal to the current tab count, returns early, so repeated reports
        // keep the existing tabs and their selection.
        if (count == null || binding.tabLayout.tabCount == count) return
        binding.tabLayout.removeAllTabs()
        for (i in 0 until count) {
            val view = LayoutInflater.from(activity).inflate(R.layout.business_noble_tab, binding.tabLayout, false)
            // Names are read from nobleItems by index, so nobleItems must hold at least count
            // entries or this throws IndexOutOfBoundsException.
            val name = activity.nobleItems[i].svga.removeSuffix(".svga")
            view.findViewById<TextView>(R.id.tabTextWhite).text = name
            view.findViewById<GradientTextView>(R.id.tabtext).text = name
            val tab = binding.tabLayout.newTab().setCustomView(view)
            // Tabs are added unselected and styled as unselected, so the select of tab 0 below is
            // the only selection listeners see.
            binding.tabLayout.addTab(tab, false)
            activity.setTabSelected(tab, false)
        }
        binding.tabLayout.getTabAt(0)?.select()
    }
}
