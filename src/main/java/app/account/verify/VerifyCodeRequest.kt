package app.account.verify

import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.ktx.LiveRequestCallback
import kotlinx.coroutines.CoroutineScope

/** Checks the code sent to the logged-in user's own number; the reply goes to [callback]. */
class VerifyCodeRequest(
    private val viewModel: SmsViewModel,
    private val code: String,
    private val callback: LiveRequestCallback<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A wrong code or a network failure still ends in exactly one posted value.
        try {
            callback.postValue(viewModel.repository.checkUserCode(code))
        } catch (e: Exception) {
            callback.postValue(e)
        }
    }
}
