package settings

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads whether the user is on the wallet password's white list (whiteList); the account screen's
 * observer of it then loads the password status.
 */
class PasswordStatusLoadAction(private val model: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Failures go to requestError as in the other loads: 网络异常 on a throw, otherwise the
            // reply's msg or 加载失败.
            val response = model.api.checkTransferDiamondsAuth(model.body())
            val data = response.data
            if (response.code == 200 && data != null) model.whiteList.value = data
            else model.requestError.value = response.msg ?: "加载失败"
        } catch (e: Exception) {
            model.requestError.value = "网络异常"
        }
    }
}
