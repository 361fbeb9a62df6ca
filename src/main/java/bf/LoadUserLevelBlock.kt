/*
 * Runs as a coroutine body that asks for the user's level with an empty JSON request body, then
 * hands the callback either the reply or the exception.
 */
package bf

import com.star.cosmo.business.data.UserLevel
import com.star.cosmo.business.ui.BusinessViewModel
import com.star.cosmo.common.ktx.LiveRequestCallback
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Loads the user's level; the reply or the error goes to [callback]. */
class LoadUserLevelBlock(
    private val viewModel: BusinessViewModel,
    private val callback: LiveRequestCallback<UserLevel>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The reply goes out whatever its code, unlike LoadNobleGradeBlock, which keeps only
            // code-200 replies with data.
            callback.postValue(viewModel.api.getUserLevel(viewModel.body(JSONObject())))
        } catch (e: Exception) {
            callback.postValue(e)
        }
    }
}
