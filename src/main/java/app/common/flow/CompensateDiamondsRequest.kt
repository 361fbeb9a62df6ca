/*
 * Asks the server for a diamond compensation with an empty JSON body and emits the single response
 * to the collector.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CompensateDiamondsRequest(
    private val repository: CommonRepository,
) {


    suspend fun invoke(collector: FlowCollector<BaseResponse<Any>>) {

        val api = repository.apiService()

        val json = JSONObject()
        val res = api.compensateDiamonds(repository.body(json))
        collector.emit(res)
    }
}
