/*
 * Loads one user's backpack goods through the view model's repository. It turns the request into a
 * flow and posts each response, or any error, to the callback.
 */
package app.common.flow

import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.flow.catch

class UserBackpackLoader(
    private val viewModel: CommonViewModel,
    private val userId: Int,
    private val callback: LiveRequestCallback<List<GoodsItem>>
) {

    suspend fun load() {
        val repository = viewModel.repository
        val request = UserBackpackRequest(userId, repository)
        repository.request(request::invoke)
            .catch {
                callback.postValue(it)
                it.printStackTrace()
            }.collect { res ->
                callback.postValue(res)
            }
    }

}
