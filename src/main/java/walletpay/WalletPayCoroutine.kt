package walletpay

import com.star.cosmo.wallet.bean.PayOrder
import com.star.cosmo.wallet.ui.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens the order of [chargeId] to be paid by [payType] (3: in a web page) and hands it to [callback]. */
class WalletPayCoroutine(
    private val viewModel: WalletViewModel,
    private val chargeId: Int,
    private val payType: Int,
    private val callback: (PayOrder?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The second argument of openOrder is null on every call from here.
        callback(viewModel.openOrder(chargeId, null, payType))
        // Runs after the callback returns, whether the order is null or not.
        viewModel.loadBalance()
    }
}
