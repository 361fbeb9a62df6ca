/*
 * Posts the given user_id to the block-check endpoint and emits the reply once into the collector,
 * where the data says whether that user is blocked; if the call throws, nothing is emitted.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBlackListData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Asks whether the platform has blocked the user. */
class UserBlackListRequest(
    private val userId: Int,
    private val repository: CommonRepository,
) {
    suspend fun invoke(collector: FlowCollector<BaseResponse<UserBlackListData>>) {
        val json = JSONObject()
        json.put("user_id", userId)
        collector.emit(repository.apiService().checkBlackList(repository.body(json)))
    }
}
