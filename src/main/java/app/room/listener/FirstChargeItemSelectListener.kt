/*
 * Handles a first-charge item pick: it looks up the wallet service through ARouter, casts it to
 * FirstChargeWalletServiceImpl and starts a purchase labelled with the item's recharge amount and
 * id. The dialog is dismissed when the service invokes the callback.
 */
package app.room.listener

import app.click.FirstChargeDialog
import com.alibaba.android.arouter.launcher.ARouter
import app.wallet.FirstChargeWalletServiceImpl
import com.star.cosmo.common.bean.FirstCharge

class FirstChargeItemSelectListener(private val dialog: FirstChargeDialog) :
    FirstChargeDialog.OnItemSelectListener {
    
    override fun onFirstChargeSelected(item: FirstCharge.FirstChargeItem) {
        ARouter.getInstance().build("/module_wallet/FirstChargeWalletServiceImpl").navigation().let { service ->
            (service as FirstChargeWalletServiceImpl)
                .firstCharge(
                    "${item.recharge_amount}礼包",
                    "${item.recharge_amount}元",
                    item.first_recharge_id,
                    DismissOnSuccessCallback(dialog)
                )
        }
    }
    
    /**
     * Ignores the string it receives; any invocation closes the dialog.
     */
    private class DismissOnSuccessCallback(private val dialog: FirstChargeDialog) : (String) -> Unit {
        override fun invoke(it: String) {
            dialog.dismiss()
        }
    }
}
