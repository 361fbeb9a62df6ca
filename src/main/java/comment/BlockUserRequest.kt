/*
 * Runs as a suspend function value that is given a coroutine scope. It posts one request with the
 * body {"user_id": userId} and hands the reply, or any exception thrown, to the callback.
 */
package comment

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.square.ui.CommentViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Puts the user on the signed-in user's black list; the reply goes to [callback]. */
class BlockUserRequest(
    private val viewModel: CommentViewModel,
    private val userId: Int,
    private val callback: LiveRequestCallback<Empty>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = viewModel.repository
            // body() is available only inside the repository's scope, hence run.
            callback.postValue(repository.api.addBlackList(repository.run { JSONObject().put("user_id", userId).body() }))
        } catch (e: Exception) {
            // Errors go to the callback instead of escaping the coroutine.
            callback.postValue(e)
        }
    }
}
