/*
 * Loads one page of a room's online users, filtered by user group, passing the paging values
 * through unchanged, and emits the response to the flow.
 */
package app.room.listener

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import com.star.cosmo.room.bean.OnlineUserBean
import org.json.JSONObject

suspend fun getRoomUserList(
    scope: FlowCollector<BaseResponse<OnlineUserBean>>,
    roomId: Int,
    userGroup: Int,
    page: Int,
    pageSize: Int,
    apiService: ApiProvider
) {
    val jsonObject = JSONObject()
    jsonObject.put("room_id", roomId)
    jsonObject.put("user_group", userGroup)
    jsonObject.put("page", page)
    // Unlike the seat-application request, page size here comes from the caller.
    jsonObject.put("page_size", pageSize)
    val body = apiService.body(jsonObject)
    val dataResultList = apiService.api.getRoomUserList(body)
    scope.emit(dataResultList)
}
