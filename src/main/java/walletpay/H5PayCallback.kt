package walletpay

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.bean.PayOrder
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastUtils

/** An order paid in a web page: its pay address opens in the web screen; no order, no page. */
open class H5PayCallback(private val context: Context, private val loading: LoadingWeakReference) : (PayOrder?) -> Unit {
    constructor(activity: WalletActivityV2) : this(activity, activity.loading)

    override fun invoke(order: PayOrder?) {
        // Hidden before the order is checked, so both the failure path and the page path clear it.
        loading.toggleVisibility(false)
        // A null order and a null pay_info both end here: a toast and no navigation.
        val url = order?.pay_info ?: return ToastUtils.show("支付失败")
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", url).navigation(context)
    }
}
