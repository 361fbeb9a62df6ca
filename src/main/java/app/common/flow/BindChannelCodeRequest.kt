/*
 * Posts the held code as the single "code" field of a JSON body and emits the server's one
 * response to the collector.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class BindChannelCodeRequest(
    private val code: String,
    private val repository: CommonRepository,
) {


    suspend fun invoke(collector: FlowCollector<BaseResponse<Any>>) {

        val api = repository.apiService()

        val json = JSONObject()
        json.put("code", code)
        val res = api.bindChannelCode(repository.body(json))
        collector.emit(res)
    }
}
