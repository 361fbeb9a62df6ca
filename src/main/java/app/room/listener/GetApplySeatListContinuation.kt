/*
 * Builds a JSON body asking for one page of seat applications in a room, sends it through the
 * provider's API and emits the response into the caller's flow.
 */
package app.room.listener

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.SortMicBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun getApplySeatList(
    scope: FlowCollector<BaseResponse<SortMicBean>>,
    roomId: Int,
    page: Int,
    apiService: ApiProvider
) {
    val jsonObject = JSONObject()
    jsonObject.put("room_id", roomId)
    jsonObject.put("page", page)
    // Page size is fixed at 50, so callers choose only the page.
    jsonObject.put("page_size", 50)
    val body = apiService.body(jsonObject)
    val dataResultList = apiService.api.getApplySeatList(body)
    scope.emit(dataResultList)
}
