package app.settings

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the certification again after a failed load (the account screen's certification row). */
class SettingsLoadTask(private val model: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * This is the same load that runs after a passed face verification.
     */
    override suspend fun invoke(scope: CoroutineScope) = settings.loadCertification(model)
}
