package tasks

import com.cosmo.account.ui.verify.SmsViewModel
import kotlinx.coroutines.CoroutineScope

/** Logs in with the phone and the code its SMS brought. */
class CodeLoginCoroutine(
    private val viewModel: SmsViewModel,
    private val phone: String,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Replies go through postLogin; any Exception thrown during the request becomes the one
        // fixed failure message.
        try {
            viewModel.postLogin(viewModel.repository.loginByCode(phone, code))
        } catch (e: Exception) {
            viewModel.failedMessage.postValue("网络异常")
        }
    }
}
