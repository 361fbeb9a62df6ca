/*
 * Follows a user: run puts attention_id into a JSON body, sends it through relationApi.follow, and
 * emits the single response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class AttentionCoroutine(
    val attentionId: Int,
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("attention_id", attentionId)
        }
        val result = api.relationApi.follow(api.body(jsonObject))
        collector.emit(result)
    }
}
