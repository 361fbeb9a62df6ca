/*
 * Wraps attentionId under the key attention_id in a JSON body, sends it through the repository's
 * relation call, and emits the response once.
 */
package search

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<BaseResponse<*>>.relationRequest(attentionId: Int, repository: SearchRepository) {
    val requestBody = JSONObject().apply {
        put("attention_id",attentionId)
    }
    val response = repository.mApi.relation(repository.body(requestBody))
    emit(response)
}
