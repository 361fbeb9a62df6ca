package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

/**
 * Returns null when the repository has no api instance.
 */
suspend fun getMusicListCall(repository: RoomCommonRepository, params: JSONObject): BaseResponse? =
    repository.api?.getMusicList(RoomCommonRepository.jsonBody(params))
