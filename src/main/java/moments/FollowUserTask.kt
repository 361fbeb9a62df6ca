/*
 * Collects the repository's follow flow within the caller's coroutine, so the caller's scope
 * decides how long the request lives.
 */
package moments

import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.ui.SquareRecommondViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/** Follows or unfollows a moment's author: followResult gets the reply, followError a failure. */
class FollowUserTask(
    private val model: SquareRecommondViewModel,
    private val param: AddAttentionParam,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A thrown error ends collection and posts its message, or 网络异常 when the message is null.
        model.repository.addAttention(param)
            .catch { model.followError.value = it.message ?: "网络异常" }
            .collect {
                // Only code 200 counts as success; any other code posts the server's message, or
                // 关注失败 when it has none.
                if (it.code == 200) model.followResult.value = it.data else model.followError.value = it.msg ?: "关注失败"
            }
    }
}
