/*
 * Wraps the JSON in a request body and calls getApplySeatList; yields null when api is null.
 */
package app.request

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

suspend fun ApiProvider.applySeatList(json: JSONObject): BaseResponse<Any>? {
    return api?.getApplySeatList(ApiProvider.toJsonRequestBody(json))
}
