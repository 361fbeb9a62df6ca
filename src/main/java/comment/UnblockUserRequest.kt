/*
 * The counterpart of BlockUserRequest: run with a coroutine scope, it posts {"user_id": userId} to
 * the call that removes the user from the black list. It passes the reply, or any exception, to
 * the callback.
 */
package comment

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Takes the user off the signed-in user's black list; the reply goes to [callback]. */
class UnblockUserRequest(
    private val viewModel: CommentViewModel,
    private val userId: Int,
    private val callback: LiveRequestCallback<Empty>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = viewModel.repository
            // The JSON body is built inside the repository's scope, where body() is defined.
            callback.postValue(repository.api.removeBlackList(repository.run { JSONObject().put("user_id", userId).body() }))
        } catch (e: Exception) {
            // Exceptions are delivered to the callback rather than thrown.
            callback.postValue(e)
        }
    }
}
