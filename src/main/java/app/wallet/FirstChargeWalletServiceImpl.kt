package app.wallet

import com.star.cosmo.common.ktx.toJsonBody
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import toast.ToastUtils
import walletapi.WalletApiService

/**
 * The wallet's first-recharge provider: buys a first-recharge package through the payment app
 * (Alipay). The callback gets "success" once the payment app reports it paid, else its result
 * status.
 */
@Route(path = "/module_wallet/FirstChargeWalletServiceImpl")
class FirstChargeWalletServiceImpl : IProvider {

    /** Nothing to set up: each call uses the app it runs in. */
    override fun init(context: Context) {
    }

    /** Buys the package [firstRechargeId] ([title], [desc] name it to the user). */
    fun recharge(title: String, desc: String, firstRechargeId: Int, callback: (String) -> Unit) {
        // Built from the app's graph on each call, since init keeps nothing.
        val api = EntryPointAccessors.fromApplication(Utils.getApp(), AppComponent::class.java).retrofit().create(WalletApiService::class.java)
        CoroutineScope(Dispatchers.Main).launch {
            val status = try {
                // pay_type 1 is the payment app, as for the wallet tab's options.
                val json = JSONObject().put("first_recharge_id", firstRechargeId).put("pay_type", 1)
                val order = api.createOrder(json.toJsonBody())
                val info = order.data?.pay_info
                // A non-200 reply or an order without pay info ends here, with the server's
                // message, as status "4000".
                if (order.code != 200 || info == null) {
                    ToastUtils.show(order.msg)
                    "4000"
                } else {
                    // payV2 blocks until the payment app returns, so it runs on the IO dispatcher.
                    // A result without a status counts as "4000".
                    withContext(Dispatchers.IO) { PayTask(ActivityUtils.getTopActivity()).payV2(info, true) }["resultStatus"] ?: "4000"
                }
            } catch (e: Exception) {
                ToastUtils.show(e.message)
                "4000"
            }
            // Only "9000" counts as paid. The callback gets every other status as it is.
            ToastUtils.show(if (status == "9000") "支付成功" else "支付失败")
            callback(if (status == "9000") "success" else status)
        }
    }

    /** The same purchase, from the package picked in the dialog. */
    fun firstCharge(title: String, desc: String, firstRechargeId: Int, callback: (String) -> Unit) =
        recharge(title, desc, firstRechargeId, callback)
}
