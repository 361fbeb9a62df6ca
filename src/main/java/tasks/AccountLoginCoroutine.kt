/*
 * A coroutine block that sends account and password through the repository and hands the reply to
 * postLogin.
 */
package tasks

import com.cosmo.account.ui.verify.SmsViewModel
import kotlinx.coroutines.CoroutineScope

/** Logs in with account and password. */
class AccountLoginCoroutine(
    private val viewModel: SmsViewModel,
    private val account: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.postLogin(viewModel.repository.loginByPassword(account, password))
        } catch (e: Exception) {
            // Any Exception from the call or from postLogin ends here and posts one fixed message
            // instead of the server's.
            viewModel.failedMessage.postValue("网络异常")
        }
    }
}
