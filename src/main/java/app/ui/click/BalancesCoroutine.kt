/*
 * Posts the given JSON as a UTF-8 JSON body to the dialog's balances call and returns the
 * response.
 */
package app.ui.click

import com.star.cosmo.common.bean.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal suspend fun balancesCoroutine(context: RedemptionDialog, jsonObject: JSONObject): BaseResponse<RedemptionCoins>? {
    // A null api on the dialog yields null with no request made.
    val response = context.api ?: return null
    return response.balances(
        jsonObject
            .toString()
            .toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
    )
}
