package app.settings

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastUtils

/**
 * Reports a passed face verification (its order and nonce); once the backend has recorded it, the
 * user's certification is loaded again (certification).
 */
class FaceVerifyResultCoroutine(
    private val model: SettingsViewModel,
    private val orderNo: String?,
    private val nonce: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // org.json drops a key whose value is null, so a null order or nonce is sent as a
            // missing key.
            val response = model.api.queryFaceRecord(model.body(JSONObject().put("order_no", orderNo).put("nonce", nonce)))
            if (response.code == 200) {
                // Success only triggers a reload; what the screen shows comes from that load.
                settings.loadCertification(model)
            } else {
                ToastUtils.show(response.msg)
                // A null message still posts "认证失败", so observers always get text.
                model.requestError.value = response.msg ?: "认证失败"
            }
        } catch (e: Exception) {
            // Any exception, not only a network one, is reported as a network error.
            ToastUtils.show("网络异常")
            model.requestError.value = "网络异常"
        }
    }
}
