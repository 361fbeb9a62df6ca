/*
 * Sends caller-built params to buyCoupleLink, and yields null without any request when relationApi
 * is null.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class BuyCoupleLinkCoroutine(
    val repository: MainCommonRepository,
    val params: JSONObject
) {
    suspend fun run(): BaseResponse<*>? = repository.relationApi?.buyCoupleLink(repository.body(params))
}
