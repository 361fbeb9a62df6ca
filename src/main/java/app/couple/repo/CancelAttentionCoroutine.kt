/*
 * Mirrors the follow request: run sends attention_id through relationApi.unfollow instead, then
 * emits the single response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CancelAttentionCoroutine(
    val attentionId: Int,
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("attention_id", attentionId)
        }
        val result = api.relationApi.unfollow(api.body(jsonObject))
        collector.emit(result)
    }
}
