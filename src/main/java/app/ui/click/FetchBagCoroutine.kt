/*
 * Fetches the gift bag list and reports to the callback. Exceptions are posted as errors and
 * collected responses are posted as results. The wrapper launches the request in viewModelScope,
 * so it ends when the view model is cleared.
 */
package app.ui.click

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.room.bean.GiftListBean
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import com.star.cosmo.common.bean.BaseResponse

internal suspend fun DecorationViewModel.bag(
    callback: LiveRequestCallback<GiftListBean>
) {
    // The explicit type argument sets the element type that collect receives below.
    flow<BaseResponse<GiftListBean>> { bagCoroutine(repository) }
        .catch { throwable -> callback.postValue(throwable) }
        .collect {
            callback.postValue(
                it
            )
        }
}

/** The gift bag's request, started in the view model's scope. */
fun DecorationViewModel.getGiftViewModelCoroutine(callback: LiveRequestCallback<GiftListBean>) {
    viewModelScope.launch { bag(callback) }
}
