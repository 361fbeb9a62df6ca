package app.square.ui

import android.view.View
import com.star.cosmo.business.ui.bn.BeautifulNumberActivity

/** A tab of the pretty-number screen: shows its page. */
class PagerTitleClickListener(private val activity: BeautifulNumberActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is the tab's index and must match the pager's page order.
        activity.pager.currentItem = position
    }
}
