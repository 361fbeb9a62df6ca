package walletpay

import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastUtils

/** The payment app's answer on the wallet screen: "9000" is paid, anything else is not. */
class AppPayCallback(val activity: WalletActivityV2) : (Map<String, String>) -> Unit {
    override fun invoke(result: Map<String, String>) {
        activity.loading.toggleVisibility(false)
        ToastUtils.show(if (result["resultStatus"] == "9000") "支付成功" else "支付失败")
    }
}
