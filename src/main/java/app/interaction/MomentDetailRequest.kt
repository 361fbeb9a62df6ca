package app.interaction

import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import toast.ToastUtils

/** Loads an interaction's moment as it is now: the callback gets it, or null (after a toast) when it can't be had. */
class MomentDetailRequest(
    private val model: SystemMessageViewModel,
    private val momentsId: Int,
    private val callback: MomentDetailCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both failures, a thrown error and a non-200 code, toast and pass null, so the callback
        // runs on failure too and its loading dialog closes.
        model.repo.fetchMomentDetail(momentsId)
            .catch { ToastUtils.showError(it.message); callback(null) }
            .collect { if (it.code == 200) callback(it.data) else { ToastUtils.showError(it.msg); callback(null) } }
    }
}
