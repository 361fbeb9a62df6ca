package app.wallet

import android.os.Handler
import android.os.Looper
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.wallet.bean.ChargeList
import payment.FragmentPolicyRunnable
import walletpay.AppPayCallback
import walletpay.H5PayCallback
import walletpay.WalletCallback

/** The wallet tab's WeChat order: WeChat's payment service is not here, so it stays unpaid. */
class DefaultChargeCallback(fragment: WalletTabFragment) : WalletCallback(fragment.loadingView)

/** The wallet tab's order paid in a web page. */
class H5ChargeCallback(fragment: WalletTabFragment) : H5PayCallback(fragment.requireActivity(), fragment.loadingView)

/** The payment app's answer on the wallet tab, handled on the main thread by [FragmentPolicyRunnable]. */
class AppChargeCallback(private val fragment: WalletTabFragment) : AppPayCallback(fragment.requireActivity(), fragment.loadingView) {
    override fun invoke(result: Map<String, String>) {
        // The loading view hides as soon as the payment app answers, paid or not.
        fragment.loadingView.toggleVisibility(false)
        // The answer may come off the main thread. The runnable, kind 1, handles it on the main
        // thread.
        Handler(Looper.getMainLooper()).post(FragmentPolicyRunnable(result, 1, fragment))
    }
}

/** The recharge options of the wallet tab's channel; none (a failed load) leaves it empty. */
class WalletTabCallback(private val fragment: WalletTabFragment) : (List<ChargeList.Charge>?) -> Unit {
    override fun invoke(charges: List<ChargeList.Charge>?) {
        // A failed load (null) clears the list rather than keeping another channel's options.
        fragment.adapter.items = charges ?: emptyList()
        fragment.adapter.notifyDataSetChanged()
    }
}
