/*
 * Fetches the party list with params as the request body, returning null if roomApi is null.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.home.bean.PartyListBean
import org.json.JSONObject

suspend fun RoomCommonRepository.partyListCoroutine(params : JSONObject): BaseResponse<PartyListBean>?{
    return this.roomApi?.getPartyList(RoomCommonRepository.toRequestBody(params))
}
