/*
 * Starts a seat countdown with params as a JSON body; null without an api.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

suspend fun startSeatCountdownCall(repository: RoomCommonRepository, params: JSONObject): BaseResponse<*>? =
    repository.api?.startSeatCountdown(RoomCommonRepository.jsonBody(params))
