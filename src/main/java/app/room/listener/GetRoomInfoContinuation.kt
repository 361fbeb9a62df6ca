/*
 * Fetches room info for the given room id through the provider's API and emits the wrapped
 * response to the flow.
 */
package app.room.listener

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun getRoomInfo(
    scope: FlowCollector<BaseResponse<RoomInfoBean>>,
    roomId: Int,
    apiService: ApiProvider
) {
    val jsonObject = JSONObject()
    jsonObject.put("room_id", roomId)
    val body = apiService.body(jsonObject)
    val dataResultList = apiService.api.getRoomInfo(body)
    // If the API call throws, this line is never reached, so nothing is emitted on failure.
    scope.emit(dataResultList)
}
