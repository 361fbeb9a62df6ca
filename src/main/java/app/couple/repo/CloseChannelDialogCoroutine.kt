/*
 * Calls closeChannelDialog and emits its response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CloseChannelDialogCoroutine(
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        // The request has no fields, but an empty object still goes through api.body.
        val jsonObject = JSONObject()
        val result = api.relationApi.closeChannelDialog(api.body(jsonObject))
        collector.emit(result)
    }
}
