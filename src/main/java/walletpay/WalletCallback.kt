package walletpay

import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.bean.PayOrder
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastUtils

/** An order to be paid through WeChat, whose payment service is not here: it stays unpaid. */
open class WalletCallback(private val loading: LoadingWeakReference) : (PayOrder?) -> Unit {
    constructor(activity: WalletActivityV2) : this(activity.loading)

    override fun invoke(order: PayOrder?) {
        // Any order, null or not, ends in the failure toast.
        loading.toggleVisibility(false)
        // Nothing here looks at the order's fields.
        ToastUtils.show("支付失败")
    }
}
