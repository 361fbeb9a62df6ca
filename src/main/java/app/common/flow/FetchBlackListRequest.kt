/*
 * Requests one page of the black list by posting the page number and a page size, then emits the
 * response to the collector.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class FetchBlackListRequest(
    private val page: Int,
    private val repository: CommonRepository,
) {


    suspend fun invoke(collector: FlowCollector<BaseResponse<BlackList>>) {

        val api = repository.apiService()

        val json = JSONObject()
        json.put("page", page)
        // The page size is fixed at 20, so callers choose only which page they get, not its
        // length.
        json.put("size", 20)
        val res = api.getBlackList(repository.body(json))
        collector.emit(res)
    }
}
