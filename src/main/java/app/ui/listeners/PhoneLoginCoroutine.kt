package app.ui.listeners

import com.cosmo.account.ui.account.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks the server to send the login code to the phone: the phone, or else why not, goes to the view model. */
class PhoneLoginCoroutine(private val viewModel: LoginViewModel, private val phone: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.repository.sendSmsCode(phone)
            // Only code 200 counts. The phone is posted so that the screen knows which number the
            // code went to.
            if (response.code == 200) {
                viewModel.codeSent.postValue(phone)
            } else {
                viewModel.failedMessage.postValue(response.msg ?: "发送失败")
            }
        } catch (e: Exception) {
            // Any exception shows one fixed message, and its detail is dropped.
            viewModel.failedMessage.postValue("网络异常")
        }
    }
}
