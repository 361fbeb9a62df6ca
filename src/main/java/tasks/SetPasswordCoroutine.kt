/*
 * A coroutine block that asks the repository to set the login password. On success it posts to
 * passwordSet, otherwise to failedMessage.
 */
package tasks

import com.cosmo.account.ui.verify.SmsViewModel
import kotlinx.coroutines.CoroutineScope

/** Sets the logged-in user's login password. */
class SetPasswordCoroutine(private val viewModel: SmsViewModel, private val password: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.repository.setUserPassword(password)
            // Only code 200 counts as success. Any other code posts the server's msg, or the
            // fallback text when msg is null.
            if (response.code == 200) {
                viewModel.passwordSet.postValue(true)
            } else {
                viewModel.failedMessage.postValue(response.msg ?: "设置失败")
            }
        } catch (e: Exception) {
            viewModel.failedMessage.postValue("网络异常")
        }
    }
}
