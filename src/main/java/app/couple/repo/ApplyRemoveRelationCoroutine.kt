/*
 * Asks to remove a relation: run puts the target user and relation ids into a JSON body and emits
 * the applyRemoveRelation response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class ApplyRemoveRelationCoroutine(
    val targetUserId: Int,
    val relationId: Int,
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("target_user_id", targetUserId)
            put("relation_id", relationId)
        }
        // The call suspends until it returns, and if it throws, nothing is emitted.
        val result = api.relationApi.applyRemoveRelation(api.body(jsonObject))
        collector.emit(result)
    }
}
