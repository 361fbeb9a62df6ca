package walletpay

import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.bean.PayOrder
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastUtils

/** An order paid in a web page: its pay address opens in the web screen; no order, no page. */
class H5PayCallback(val activity: WalletActivityV2) : (PayOrder?) -> Unit {
    override fun invoke(order: PayOrder?) {
        activity.loading.toggleVisibility(false)
        val url = order?.pay_info ?: return ToastUtils.show("支付失败")
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", url).navigation(activity)
    }
}
