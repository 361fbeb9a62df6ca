package walletpay

import android.app.Activity
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.ui.WalletActivityV2
import toast.ToastUtils

/** The payment app's answer on the wallet screen ([activity] hands the payment app the order): "9000" is paid, anything else is not. */
open class AppPayCallback(val activity: Activity, private val loading: LoadingWeakReference) : (Map<String, String>) -> Unit {
    constructor(activity: WalletActivityV2) : this(activity, activity.loading)

    override fun invoke(result: Map<String, String>) {
        // Hidden before the result is read, so a failed payment also clears the loading view.
        loading.toggleVisibility(false)
        // A missing resultStatus counts as not paid.
        ToastUtils.show(if (result["resultStatus"] == "9000") "支付成功" else "支付失败")
    }
}
