/*
 * Loads a user's black list through the view model's repository and posts each response, or any
 * error, to the callback. The class also implements a suspend function type that takes a
 * CoroutineScope, so an instance can be passed wherever such a block is expected.
 */
package app.common.flow

import com.star.cosmo.common.bean.UserBlackListData
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class UserBlackListLoader(
    private val viewModel: CommonViewModel,
    private val userId: Int,
    private val callback: LiveRequestCallback<UserBlackListData>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, so invoking the loader just runs load in the caller's
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val repository = viewModel.repository
        val request = UserBlackListRequest(userId, repository)
        repository.request(request::invoke)
            .catch {
                callback.postValue(it)
            }.collect { res ->
                callback.postValue(res)
            }
    }

}
