/*
 * Posts the JSON params to the wish coin temp data endpoint, and yields null when the repository
 * api is absent.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class TempDataRequest(
    private val repository: RoomCommonRepository,
    private val params: JSONObject
) {
    suspend operator fun invoke(): BaseResponse<*>? {
        val api = repository.api ?: return null
        return api.getWishCoinTempData(RoomCommonRepository.toRequestBody(params))
    }
}
