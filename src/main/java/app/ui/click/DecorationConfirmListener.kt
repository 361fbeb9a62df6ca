package app.ui.click

import app.click.ConfirmDialog
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.ui.decoration.DecorationActivity

class DecorationConfirmListener(private val context:DecorationFragment,private val pos:Int):ConfirmDialog.OnConfirmListener{
    override fun confirm() {

        val fragmentActivity = context.requireActivity() as DecorationActivity
        // pos must still index the fragment's list when confirm runs, or this throws.
        val buyData = context.list[pos]

        // Loading view is shown before the request; BuyGoodsCallback receives the activity.
        fragmentActivity.loadingView().toggleVisibility(true)
        // 购买
        fragmentActivity.viewModel.value.buyGoods(buyData.id, BuyGoodsCallback(fragmentActivity))
    }
}
