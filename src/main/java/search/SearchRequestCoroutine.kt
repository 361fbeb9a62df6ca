/*
 * Sends the search text under the JSON key number through the repository's search call and emits
 * the single response downstream.
 */
package search

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun FlowCollector<BaseResponse<*>>.searchRequest(number:String, repository: SearchRepository) {
    val requestBody = JSONObject().apply {
        put("number",number)
    }
    val response = repository.mApi.search(repository.body(requestBody))
    emit(response)
}
