/*
 * Suspend action that reloads one setting chosen by kind, and only kind 1 does anything. It asks
 * whether the wallet-type password is set and writes a 200 reply's data to passwordStatus.
 * Otherwise it sets requestError to the server message or a default, or to a network-error text
 * when an exception is thrown.
 */
package settings

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Reloads a setting of the user: kind 1, whether the wallet password is set (passwordStatus). */
class SettingsRefreshAction(private val model: SettingsViewModel, private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 1) return
        try {
            val response = model.api.checkIsSetPassword(model.body(JSONObject().put("password_type", SettingsViewModel.WALLET_PASSWORD)))
            val data = response.data
            if (response.code == 200 && data != null) model.passwordStatus.value = data
            else model.requestError.value = response.msg ?: "加载失败"
        } catch (e: Exception) {
            model.requestError.value = "网络异常"
        }
    }
}
