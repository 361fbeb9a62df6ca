/*
 * Posts the given user_id to the backpack endpoint and emits the reply, a list of goods, once into
 * the collector; if the call throws, nothing is emitted.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.GoodsItem
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** A user's backpack. */
class UserBackpackRequest(
    private val userId: Int,
    private val repository: CommonRepository,
) {
    suspend fun invoke(collector: FlowCollector<BaseResponse<List<GoodsItem>>>) {
        val json = JSONObject()
        json.put("user_id", userId)
        collector.emit(repository.apiService().getBackpack(repository.body(json)))
    }
}
