package com.star.cosmo.wallet.ui

import com.star.cosmo.common.ktx.toJsonBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.alipay.sdk.app.PayTask
import com.star.cosmo.common.bean.UserBalance
import com.star.cosmo.wallet.bean.ChargeList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject
import walletapi.WalletApiService
import walletpay.AppPayCallback
import com.star.cosmo.wallet.bean.PayOrder

/** View model of the wallet: the balance, the recharge options, and paying for one. */
class WalletViewModel(val api: WalletApiService) : BaseViewModel() {

    val balance = MutableLiveData<UserBalance>()

    val charges = MutableLiveData<List<ChargeList.Charge>>()

    private fun body(json: JSONObject): RequestBody = json.toJsonBody()

    fun loadBalance() {
        viewModelScope.launch {
            try {
                val response = api.balances(body(JSONObject()))
                // The balance is posted only on code 200 with data; any failure keeps the old
                // value.
                if (response.code == 200 && response.data != null) balance.value = response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCharges() {
        viewModelScope.launch {
            try {
                val response = api.chargeList(body(JSONObject()))
                // Code 200 with no list shows no options. Other codes, or a throw, keep the old
                // list.
                if (response.code == 200) charges.value = response.data?.list ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Opens an order for [chargeId] paid by [payType] (1 the payment app, 2 WeChat, 3 a web page); null if it failed. */
    suspend fun openOrder(chargeId: Int, couponId: Int?, payType: Int): PayOrder? = try {
        val json = JSONObject().put("charge_id", chargeId).put("pay_type", payType)
        // coupon_id is sent only when there is a coupon.
        if (couponId != null) json.put("coupon_id", couponId)
        val order = api.createOrder(body(json))
        // Any code other than 200, or a throw, gives null.
        if (order.code == 200) order.data else null
    } catch (e: Exception) {
        null
    }

    /** Pays for the option [chargeId] through WeChat: the order goes to [callback]. */
    fun requestPay(chargeId: Int, couponId: Int?, callback: (PayOrder?) -> Unit) {
        viewModelScope.launch {
            callback(openOrder(chargeId, couponId, 2))
            // The balance reloads after the callback, whether or not the order opened.
            loadBalance()
        }
    }

    /** The wallet tab's names of [requestPay] and [requestAppPay]. */
    fun chargeByDefault(chargeId: Int, couponId: Int?, callback: (PayOrder?) -> Unit) = requestPay(chargeId, couponId, callback)

    fun chargeByApp(chargeId: Int, couponId: Int?, callback: AppPayCallback) = requestAppPay(chargeId, couponId, callback)

    /**
     * Pays for the option [chargeId] in the payment app (Alipay): the server opens an order, the
     * payment app is handed it, and its answer (`resultStatus` "9000": paid) goes to [callback];
     * the balance is loaded again either way.
     */
    fun requestAppPay(chargeId: Int, couponId: Int?, callback: AppPayCallback) {
        viewModelScope.launch {
            val result: Map<String, String> = try {
                val json = JSONObject().put("charge_id", chargeId).put("pay_type", 1)
                if (couponId != null) json.put("coupon_id", couponId)
                val order = api.createOrder(body(json))
                val info = order.data?.pay_info
                if (order.code != 200 || info == null) {
                    // A refused order is answered like a failed payment (resultStatus "4000") with
                    // the server's msg. The callback always gets the same shape.
                    mapOf("resultStatus" to "4000", "memo" to (order.msg ?: ""))
                } else {
                    // payV2 blocks until the payment app returns, so it runs on IO. true asks the
                    // SDK to show its loading view.
                    withContext(Dispatchers.IO) { PayTask(callback.activity).payV2(info, true) }
                }
            } catch (e: Exception) {
                mapOf("resultStatus" to "4000", "memo" to (e.message ?: ""))
            }
            // Called back on the view model scope's main thread.
            callback.invoke(result)
            loadBalance()
        }
    }
}
