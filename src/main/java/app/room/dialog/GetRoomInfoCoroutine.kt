/*
 * Posts the given JSON as a request body to getRoomInfo and returns null, without making a
 * request, when api is null.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.RoomInfoBean
import org.json.JSONObject

internal suspend fun RoomCommonRepository.getRoomInfoCoroutine(json: JSONObject): BaseResponse<RoomInfoBean>? {
    val roomApi = api ?: return null
    val body = RoomCommonRepository.toRequestBody(json)
    val response = roomApi.getRoomInfo(body)
    return response
}
