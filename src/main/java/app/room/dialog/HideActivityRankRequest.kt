/*
 * Sends the hide-activity-rank parameters as a JSON body, returning null without a request when
 * the repository has no api.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

/**
 * 隐藏活动排行
 */
suspend fun HideActivityRankRequest (repository: RoomCommonRepository, params: JSONObject): BaseResponse<*>? {
    val api = repository.api ?: return null
    return api.hideActivityRank(RoomCommonRepository.toJsonRequestBody(params))
}
