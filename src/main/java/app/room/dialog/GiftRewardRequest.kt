/*
 * Posts the reward parameters as a JSON body through the repository's api and returns the raw
 * response, or null without a request when there is no api.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

/**
 * 获取奖励
 * @param params JSONObject
 * @return BaseResponse<*>?
 */
suspend fun GiftRewardRequest (repository: RoomCommonRepository, params: JSONObject): BaseResponse<*>? {
    val api = repository.api ?: return null
    return api.giftReward(RoomCommonRepository.jsonBody(params))
}
