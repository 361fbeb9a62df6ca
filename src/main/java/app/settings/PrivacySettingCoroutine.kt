/*
 * Sends both values in one profile request. A non-200 code or an exception sets requestError and
 * shows a toast; success changes nothing locally.
 */
package app.settings

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastUtils

/** Stores one profile switch of the user: [flag] on (1) or off (0). */
class PrivacySettingCoroutine(
    private val model: SettingsViewModel,
    private val flag: Int,
    private val value: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = model.api.setUserProfile(model.body(JSONObject().put("profile_flag", flag).put("setting_flag", value)))
            if (response.code != 200) {
                // A null server message falls back to a fixed text for requestError.
                model.requestError.value = response.msg ?: "设置失败"
                ToastUtils.show(response.msg)
            }
        } catch (e: Exception) {
            model.requestError.value = "网络异常"
            ToastUtils.show("网络异常")
        }
    }
}
