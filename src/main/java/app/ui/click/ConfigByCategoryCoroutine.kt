/*
 * Requests box configs for an activity id and hands the outcome to the callback. Exceptions are
 * posted as errors and collected values are posted as results. The non-suspend wrapper starts this
 * in viewModelScope.
 */
package app.ui.click

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun DecorationViewModel.configByCategory(
    activityId: Int,
    callback: LiveRequestCallback<ConfigsByCategoryBean>
) {
    // Any exception thrown by boxConfigsCoroutine is caught and posted to the callback instead of
    // cancelling the scope.
    flow { boxConfigsCoroutine(activityId, repository) }
        .catch { throwable -> callback.postValue(throwable) }
        .collect {
            callback.postValue(
                it
            )
        }
}

/** The box configs' request, started in the view model's scope. */
fun DecorationViewModel.configByCategoryViewModelCoroutine(category: Int, callback: LiveRequestCallback<ConfigsByCategoryBean>) {
    // The category argument is passed on as the activityId. The job is cancelled when the view
    // model is cleared.
    viewModelScope.launch { configByCategory(category, callback) }
}
