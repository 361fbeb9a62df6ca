/*
 * Fetches the user intimacy list by converting the JSON params to a request body, and returns null
 * when the repository has no api.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class UserIntimacyListRequest(
    private val repository: RoomCommonRepository,
    private val params: JSONObject,
) {
    suspend fun run(): BaseResponse<*>? {
        return repository.api?.getUserIntimacyList(RoomCommonRepository.toRequestBody(params))
    }
}
