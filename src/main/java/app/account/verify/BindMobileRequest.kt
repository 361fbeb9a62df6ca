package app.account.verify

import app.account.bean.AccountData
import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.ktx.LiveRequestCallback
import kotlinx.coroutines.CoroutineScope

/** Binds the new number [phone] to the logged-in user with the code sent to it; the reply goes to [callback]. */
class BindMobileRequest(
    private val viewModel: SmsViewModel,
    private val phone: String,
    private val code: String,
    private val callback: LiveRequestCallback<AccountData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failure is posted to the same callback as the reply, so the observer gets one value
        // either way.
        try {
            callback.postValue(viewModel.repository.bindMobile(phone, code))
        } catch (e: Exception) {
            callback.postValue(e)
        }
    }
}
