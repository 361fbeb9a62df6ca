package app.wallet.model

import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.wallet.bean.ChargeList
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Loads the recharge options for orders paid by [payType] and hands them to [callback] (null if the load failed). */
class WalletLoadCoroutine(
    private val viewModel: WalletViewModel,
    private val payType: Int,
    private val callback: (List<ChargeList.Charge>?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception counts as a failed load, the same as a non-200 reply.
        val response = try {
            viewModel.api.chargeList(JSONObject().put("pay_type", payType).toJsonBody())
        } catch (e: Exception) {
            null
        }
        // A 200 with no list gives an empty list. Any other code, for example 500, gives null.
        callback(if (response?.code == 200) response.data?.list ?: emptyList() else null)
    }
}
