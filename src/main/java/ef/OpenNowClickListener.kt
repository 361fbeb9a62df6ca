package ef

import android.view.View
import com.star.cosmo.business.ui.noble.NobleActivity
import com.star.cosmo.common.ktx.toggleVisibility
import toast.ToastUtils

/**
 * Open (or renew) buttons of the noble screen (kind 0): buys the rank whose tab is picked, with
 * diamonds; the loading dialog stays until the purchase's outcome.
 */
class OpenNowClickListener(private val activity: NobleActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no tab selected the position is -1, which is raised to 0, the first rank.
        val index = (activity.mBinding as ye.BusinessActivityNobleBinding).tabLayout.selectedTabPosition.coerceAtLeast(0)
        // If the index is out of range or the rank's item is not loaded, a toast is shown and
        // nothing is bought.
        val noble = activity.nobleItems.getOrNull(index)?.item
        if (noble == null) {
            ToastUtils.show("贵族信息加载中")
            return
        }
        // Only this shows the loading dialog; whatever handles the purchase's outcome hides it.
        activity.loadingDialog.toggleVisibility(true)
        activity.viewModel.buyNoble(noble.nobel_level)
    }
}
