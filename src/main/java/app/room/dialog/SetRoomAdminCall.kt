package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

/**
 * 设置房间管理（协程版）。
 */
suspend fun setRoomAdminCall(repository: RoomCommonRepository, params: JSONObject): BaseResponse<*>? =
    repository.api?.setRoomAdmin(RoomCommonRepository.jsonBody(params))
