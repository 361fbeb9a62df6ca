/*
 * Posts params to the order list endpoint, giving null when roomApi is null.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

suspend fun RoomCommonRepository.orderListCoroutine(params : JSONObject): BaseResponse<*>?{
    return this.roomApi?.getOrderList(RoomCommonRepository.toRequestBody(params))
}
