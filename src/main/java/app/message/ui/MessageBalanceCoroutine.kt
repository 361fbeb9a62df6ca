/*
 * Reloads the available diamond balance into MessageDamkuDialog's diamond text and closes its
 * loading dialog once the request returns.
 */
package app.message.ui

import app.util.ToastUtils
import com.star.cosmo.common.bean.UserBalance

suspend fun messageBalanceCoroutine(dialog: MessageDamkuDialog) {
    val result = dialog.repository?.balances()
    dialog.loadingDialog.value.dismiss()
    if (result?.code == 200) {
        var balance = (result.data as? UserBalance)?.diamond ?: 0L
        val freezeDiamond = (result.data as? UserBalance)?.freeze_diamond ?: 0L
        // Frozen diamonds are subtracted, so 500 with 120 frozen shows "380 充值>".
        balance -= freezeDiamond
        dialog.diamondText?.text = "$balance 充值>"
    } else {
        ToastUtils.e(result?.msg)
    }
}
