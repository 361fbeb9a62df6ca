package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Empty
import org.json.JSONObject

/**
 * 设置麦位亲密关系（协程版）。
 */
suspend fun setSeatRelationCall(repository: RoomCommonRepository, params: JSONObject): BaseResponse<Empty>? =
    repository.api?.setSeatRelation(RoomCommonRepository.jsonBody(params))
