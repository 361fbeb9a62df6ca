/*
 * Sends a removal confirmation: run puts id and confirm into a JSON body, calls
 * relationApi.confirmRemoveRelation, and emits the single response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ConfirmRemoveRelationCoroutine(
    val id: Int,
    val confirm: Int,
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("id", id)
            put("confirm", confirm)
        }
        val result = api.relationApi.confirmRemoveRelation(api.body(jsonObject))
        collector.emit(result)
    }
}
