/*
 * On click, builds a RankSelectAttachPopup in the fragment's context with a PopupInfo whose f is
 * the binding's rank select view. It shows the popup, then sets a RankSelectClickListener2
 * callback that holds the popup, the binding and the fragment.
 */
package room

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.room.view.RankSelectAttachPopup
import databinding.DialogMakeWishPurchaseBinding

class RankPopupClickListener(private val context: RankListFragment, private val binding: DialogMakeWishPurchaseBinding):View.OnClickListener{
    override fun onClick(view: View) {
        RankSelectAttachPopup(context.requireContext()).apply {
            popupInfo = PopupInfo().apply {
                r = false
                f = this@RankPopupClickListener.binding.rankSelectView
                p = true
            }
            show() as RankSelectAttachPopup
            setCallback(RankSelectClickListener2(this, this@RankPopupClickListener.binding, this@RankPopupClickListener.context))
        }
    }
}
