/*
 * Runs the report-reason request through CommonRepository.request, which puts the call on the IO
 * dispatcher, and posts any non-null list to listLiveData.
 */
package app.common.flow

import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Loads the report reasons into [CommonViewModel.listLiveData]; a failure leaves the list as it was. */
class HomeSettingJob(private val viewModel: CommonViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // A thrown call is logged under the view model's tag and ends the flow with no value. A
        // null data field is dropped as well, so the live data keeps its old list in both cases.
        repository.request<List<String>?> { it.emit(repository.apiService().getReportReasons(repository.body(JSONObject())).data) }
            .catch { logError(it, viewModel.TAG) }
            .collect { reasons -> if (reasons != null) viewModel.listLiveData.postValue(reasons) }
    }
}
