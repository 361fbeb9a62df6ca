/*
 * Suspending task that sends the given JSON as a request body to rewardAllGift, returning null
 * without a request when the repository's api is null.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class RewardAllGiftCoroutine(
    val roomCommonRepository: RoomCommonRepository, val para: JSONObject
): suspend ()-> BaseResponse<*>? {
    override suspend fun invoke(): BaseResponse<*>? {
        val api = roomCommonRepository.api ?: return null
        val reqBody = RoomCommonRepository.toRequestBody(para)
       return api.rewardAllGift(reqBody)
    }
}
