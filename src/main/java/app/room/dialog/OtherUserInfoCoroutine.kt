/*
 * Sends one otherUserInfo request, wrapping the given JSON as a request body; returns null without
 * a call when the repository has no api.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class OtherUserInfoCoroutine(
    private val repository: RoomCommonRepository,
    private val requestJson: JSONObject
) {
    suspend operator fun invoke(): BaseResponse<*>? {
        val api = repository.api ?: return null
        val body = RoomCommonRepository.toRequestBody(requestJson)
        return api.otherUserInfo(body)
    }
}
