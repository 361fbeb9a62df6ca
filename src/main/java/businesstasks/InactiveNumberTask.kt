package businesstasks

import app.square.ui.InactiveNumberCallback
import com.star.cosmo.business.ui.BusinessViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Puts the user's number [id], not in use, to use; [callback] runs once the reply is in. */
class InactiveNumberTask(
    private val model: BusinessViewModel,
    private val id: Int,
    private val callback: InactiveNumberCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates fully; usePrettyNumber makes the request and calls callback.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.usePrettyNumber(id, callback)
}
