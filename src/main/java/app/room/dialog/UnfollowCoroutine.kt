/*
 * Posts the unfollow params as a request body, returning null when roomApi is null.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

suspend fun RoomCommonRepository.unfollowCoroutine(params : JSONObject): BaseResponse<*>?{
    return  this.roomApi?.unfollow(RoomCommonRepository.toRequestBody(params))
}
