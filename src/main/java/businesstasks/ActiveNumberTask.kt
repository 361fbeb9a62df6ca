package businesstasks

import app.square.ui.ActiveNumberCallback
import com.star.cosmo.business.ui.BusinessViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stops the user's number [id], which is in use; [callback] runs once the reply is in. */
class ActiveNumberTask(
    private val model: BusinessViewModel,
    private val id: Int,
    private val callback: ActiveNumberCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates fully; stopPrettyNumber makes the request and calls callback.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.stopPrettyNumber(id, callback)
}
