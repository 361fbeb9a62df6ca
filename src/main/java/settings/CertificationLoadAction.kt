/*
 * Suspend action that loads the user's certification through the settings view model's API.
 * loadCertification does the work: a 200 reply with data fills certification. Any other reply puts
 * the server message, or a default, into certificationError, and an exception sets a network-error
 * text.
 */
package settings

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the user's certification into the view model (certification, or certificationError). */
class CertificationLoadAction(private val model: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCertification(model)
}

internal suspend fun loadCertification(model: SettingsViewModel) {
    try {
        val response = model.api.getUserCertification(model.body())
        val data = response.data
        if (response.code == 200 && data != null) model.certification.value = data
        else model.certificationError.value = response.msg ?: "加载失败"
    } catch (e: Exception) {
        model.certificationError.value = "网络异常"
    }
}
