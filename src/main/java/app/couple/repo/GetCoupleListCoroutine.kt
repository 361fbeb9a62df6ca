/*
 * Loads one page of a user's couple list and emits the response to the collector.
 */
package app.couple.repo

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class GetCoupleListCoroutine(
    val userId: Int,
    val page: Int,
    val api: MainRepository
) {
    suspend fun run(collector: FlowCollector<BaseResponse<*>>) {
        val jsonObject = JSONObject().apply {
            put("user_id", userId)
            put("page", page)
            // Page size is fixed at 200, so callers choose only userId and page.
            put("size", 200)
        }
        val result = api.relationApi.getCoupleList(api.body(jsonObject))
        collector.emit(result)
    }
}
