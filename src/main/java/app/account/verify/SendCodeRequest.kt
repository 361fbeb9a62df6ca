package app.account.verify

import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.ktx.LiveRequestCallback
import kotlinx.coroutines.CoroutineScope

/** Asks the server to send a code to the logged-in user's own number; the reply goes to [callback]. */
class SendCodeRequest(private val viewModel: SmsViewModel, private val callback: LiveRequestCallback<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reply or the error goes to the callback; the caller sees no exception.
        try {
            callback.postValue(viewModel.repository.sendCodeToUser())
        } catch (e: Exception) {
            callback.postValue(e)
        }
    }
}
