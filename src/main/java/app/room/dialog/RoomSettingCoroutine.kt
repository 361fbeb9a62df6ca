/*
 * Sends updated room settings as a JSON request body, returning null if roomApi is null.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

suspend fun RoomCommonRepository.roomSettingCoroutine(params : JSONObject): BaseResponse<String>?{
    return this.roomApi?.updateRoomSetting(RoomCommonRepository.toRequestBody(params))
}
