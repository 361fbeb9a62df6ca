/*
 * Waits 300 ms, then runs a removal request for one user through the view model's repository. It
 * posts either the response or any thrown error to the same callback.
 */
package app.common.flow

import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch

class RemoveBackListRequest(
    private val viewModel: CommonViewModel,
    private val userId: Int,
    private val callback: LiveRequestCallback<Empty>
) {

    suspend fun load() {
        // This delay runs before any request is built, so each removal starts at least 300 ms
        // after load is called.
        delay(300)
        val repository = viewModel.repository
        val request = RemoveBackListRequest2(userId, repository)
        repository.request(request::invoke)
            .catch {
                it.printStackTrace()
                callback.postValue(it)
            }.collect { res ->
                callback.postValue(res)
            }
    }

}
