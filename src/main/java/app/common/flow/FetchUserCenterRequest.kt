/*
 * Fetches user center data for one user id, sent under the "user_id" key, and emits the single
 * response to the collector.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class FetchUserCenterRequest(
    private val userId: Int,
    private val repository: CommonRepository,
) {


    suspend fun invoke(collector: FlowCollector<BaseResponse<UserCenterInfo>>) {

        val api = repository.apiService()

        val json = JSONObject()
        json.put("user_id", userId)
        val res = api.getUserCenter(repository.body(json))
        collector.emit(res)
    }
}
