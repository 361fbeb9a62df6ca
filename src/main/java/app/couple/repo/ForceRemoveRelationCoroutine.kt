/*
 * Builds the same body as the apply-removal request, with target_user_id and relation_id, but
 * sends it to forceRemoveRelation and emits the single response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ForceRemoveRelationCoroutine(
    val targetUserId: Int,
    val relationId: Int,
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("target_user_id", targetUserId)
            put("relation_id", relationId)
        }
        val result = api.relationApi.forceRemoveRelation(api.body(jsonObject))
        collector.emit(result)
    }
}
