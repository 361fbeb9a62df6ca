/*
 * Confirms a decoration purchase: it takes the fragment's list item at the stored position and
 * launches buyGoods with that item's id in the activity view model's scope.
 */
package app.ui.click

import app.click.ConfirmDialog
import com.star.cosmo.common.ktx.toggleVisibility
import androidx.lifecycle.viewModelScope
import com.star.cosmo.mine.ui.decoration.DecorationActivity
import kotlinx.coroutines.launch

class DecorationConfirmListener(private val context:DecorationFragment,private val pos:Int):ConfirmDialog.OnConfirmListener{
    override fun confirm() {

        // The cast assumes the fragment is hosted by DecorationActivity; any other host throws
        // ClassCastException.
        val fragmentActivity = context.requireActivity() as DecorationActivity
        val buyData = context.list[pos]

        // Loading view is shown before the request; PurchaseCallback receives the activity.
        fragmentActivity.loadingDialog.toggleVisibility(true)
        // 购买
        val viewModel = fragmentActivity.viewModel.value
        viewModel.viewModelScope.launch { viewModel.buyGoods(buyData.id, PurchaseCallback(fragmentActivity)) }
    }
}
