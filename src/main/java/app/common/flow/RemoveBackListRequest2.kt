/*
 * Posts the given user_id to the block-list removal endpoint and emits the server's reply once
 * into the collector; if the call throws, nothing is emitted.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Empty
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Takes a user off the logged-in user's block list. */
class RemoveBackListRequest2(
    private val userId: Int,
    private val repository: CommonRepository,
) {
    suspend fun invoke(collector: FlowCollector<BaseResponse<Empty>>) {
        val json = JSONObject()
        json.put("user_id", userId)
        collector.emit(repository.apiService().removeBlackList(repository.body(json)))
    }
}
