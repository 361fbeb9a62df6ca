/*
 * Requests the CP list for one room, keyed only by room_id, and emits the response to the
 * collecting flow.
 */
package app.room.listener

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.CpListBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun getCpList(
    scope: FlowCollector<BaseResponse<CpListBean>>,
    roomId: Int,
    apiService: ApiProvider
) {
    val jsonObject = JSONObject()
    jsonObject.put("room_id", roomId)
    val body = apiService.body(jsonObject)
    val dataResultList = apiService.api.getCpList(body)
    // Emits exactly one value per call.
    scope.emit(dataResultList)
}
