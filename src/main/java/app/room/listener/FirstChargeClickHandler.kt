/*
 * Handles a tap on a first-charge offer by fetching the wallet service from the router and
 * starting a recharge for that item, with labels built from its amount; the offer dialog closes
 * from the recharge callback.
 */
package app.room.listener

import app.click.FirstChargeDialog
import app.wallet.FirstChargeWalletServiceImpl
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.bean.FirstCharge

class FirstChargeClickHandler(val dialog: FirstChargeDialog) :
    FirstChargeDialog.OnFirstChargeClickListener {
    override fun onFirstChargeClick(item: FirstCharge.FirstChargeItem) {
        // The non-null cast throws if the route resolves to null or to another type.
        val walletService = ARouter.getInstance().build("/module_wallet/FirstChargeWalletServiceImpl")
            .navigation() as FirstChargeWalletServiceImpl
        // Dismiss the dialog once the wallet reports back
        walletService.recharge(
            "${item.recharge_amount}礼包",
            "${item.recharge_amount}元",
            item.first_recharge_id
        ) {
            dialog.dismiss()
        }
    }
}
