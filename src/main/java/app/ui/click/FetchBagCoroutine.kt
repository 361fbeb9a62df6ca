package app.ui.click

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.GiftListBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Errors from the flow are posted to the same callback as results, so observers must handle both.
 */
internal suspend fun DecorationViewModel.bag(
    callback: LiveRequestCallback<GiftListBean>
) {
    repository.request(BagCoroutine(repository))
        .catch { throwable -> callback.postValue(throwable) }
        .collect {
            callback.postValue(
                it
            )
        }
}
