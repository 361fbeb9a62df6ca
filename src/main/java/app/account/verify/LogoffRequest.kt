/*
 * Runs the log-off call inside a coroutine and hands its result, or the exception it threw, to the
 * callback.
 */
package app.account.verify

import app.account.bean.AccountData
import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.ktx.LiveRequestCallback
import kotlinx.coroutines.CoroutineScope

/** Deletes the logged-in user's account; the reply goes to [callback]. */
class LogoffRequest(private val viewModel: SmsViewModel, private val callback: LiveRequestCallback<AccountData>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            callback.postValue(viewModel.repository.logoff())
        } catch (e: Exception) {
            // The failure is posted instead of thrown, so the observer receives both outcomes.
            callback.postValue(e)
        }
    }
}
