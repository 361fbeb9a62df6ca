/*
 * Checks couple-link state keyed by attention_id: run sends it to relationApi.checkCoupleLink and
 * emits the single response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CheckCoupleLinkCoroutine(
    val attentionId: Int,
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("attention_id", attentionId)
        }
        val result = api.relationApi.checkCoupleLink(api.body(jsonObject))
        collector.emit(result)
    }
}
