/*
 * Fetches per-seat user scores for a room and emits them to the flow, with the payload typed as a
 * map of strings to strings.
 */
package app.room.listener

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun getSeatUserScoreList(
    scope: FlowCollector<BaseResponse<HashMap<String, String>>>,
    roomId: Int,
    apiService: ApiProvider
) {
    val jsonObject = JSONObject()
    jsonObject.put("room_id", roomId)
    val body = apiService.body(jsonObject)
    val dataResultList = apiService.api.getSeatUserScoreList(body)
    // emit suspends until the collector has handled the value.
    scope.emit(dataResultList)
}
