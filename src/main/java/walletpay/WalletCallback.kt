package walletpay

import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.bean.PayOrder
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastUtils

/** An order to be paid through WeChat, whose payment service is not here: it stays unpaid. */
class WalletCallback(val activity: WalletActivityV2) : (PayOrder?) -> Unit {
    override fun invoke(order: PayOrder?) {
        activity.loading.toggleVisibility(false)
        ToastUtils.show("支付失败")
    }
}
