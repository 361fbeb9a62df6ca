/*
 * Runs the first-recharge request through CommonRepository.request, which puts the call on the IO
 * dispatcher, and posts any non-null package set to firstChargeLiveData.
 */
package app.common.flow

import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import org.json.JSONObject

/** Loads the first-recharge packages into [CommonViewModel.firstChargeLiveData]; a failure leaves them as they were. */
class FirstChargeLoader(private val viewModel: CommonViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // A thrown call is logged under the view model's tag and ends the flow with no value. A
        // null data field is dropped as well, so the live data keeps its old value in both cases.
        repository.request<FirstCharge?> { it.emit(repository.apiService().getFirstRechargeConfigList(repository.body(JSONObject())).data) }
            .catch { logError(it, viewModel.TAG) }
            .collect { packages -> if (packages != null) viewModel.firstChargeLiveData.postValue(packages) }
    }
}
