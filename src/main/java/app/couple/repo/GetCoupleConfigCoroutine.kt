/*
 * Fetches couple config with caller-built params, and yields null without sending anything when
 * repository.relationApi is null.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class GetCoupleConfigCoroutine(
    val repository: MainCommonRepository,
    val params: JSONObject
) {
    suspend fun run(): BaseResponse<*>? = repository.relationApi?.getCoupleConfig(repository.body(params))
}
