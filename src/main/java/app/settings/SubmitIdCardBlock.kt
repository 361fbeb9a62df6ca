/*
 * Sends the card number and name that ConfirmClickAction stored on the model, so those must be set
 * before this runs.
 */
package app.settings

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Submits the identity of the real-name form and gets its face-verification ticket (faceAuthData). */
class SubmitIdCardBlock(private val model: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = model.api.getAdvFaceId(model.body(JSONObject().put("id_card", model.idCardNumber).put("realname", model.realName)))
            val data = response.data
            // Code 200 with null data counts as a failure and goes to idCardSubmitError.
            if (response.code == 200 && data != null) model.faceAuthData.value = data
            else model.idCardSubmitError.value = response.msg ?: "提交失败"
        } catch (e: Exception) {
            // A thrown exception shows the network text.
            model.idCardSubmitError.value = "网络异常"
        }
    }
}
