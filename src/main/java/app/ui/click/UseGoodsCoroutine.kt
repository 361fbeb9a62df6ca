/*
 * Sends a use request for one goods id and emits the single API response into the given collector.
 */
package app.ui.click

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import com.star.cosmo.common.ktx.toJsonBody

internal suspend fun ApiViewModel.useGoods(
    goodsId: Int,
    collector: FlowCollector<BaseResponse<com.star.cosmo.common.bean.Empty>>
) {
    val params = JSONObject()
    params.put("goods_id", goodsId)
    // emit suspends until the collector handles the value. Errors from the API call propagate to
    // the caller.
    collector.emit(api.useGoods(params.toJsonBody()))
}
