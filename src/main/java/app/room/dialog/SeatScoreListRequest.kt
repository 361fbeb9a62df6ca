/*
 * Posts the given JSON as a request body to the seat contribution list endpoint, and returns null
 * when the repository has no api.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class SeatScoreListRequest(
    private val repository: RoomCommonRepository,
    private val params: JSONObject
) {
    suspend operator fun invoke(): BaseResponse<*>? {
        val api = repository.api ?: return null
        return api.getSeatContributeList(RoomCommonRepository.toRequestBody(params))
    }
}
