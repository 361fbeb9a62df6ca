/*
 * Wraps the JSON in a request body and calls rejectSeat; yields null when api is null.
 */
package app.request

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

suspend fun ApiProvider.rejectSeat(json: JSONObject): BaseResponse<Any>? {
    return api?.rejectSeat(ApiProvider.toJsonRequestBody(json))
}
