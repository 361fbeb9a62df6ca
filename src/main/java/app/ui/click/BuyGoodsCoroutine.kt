/*
 * Buys one goods id through the repository API. The single response, or any thrown error, is
 * passed to the callback's postValue.
 */
package app.ui.click

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import com.star.cosmo.common.ktx.toJsonBody
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import kotlinx.coroutines.flow.collect

internal suspend fun DecorationViewModel.buyGoods(
    goodsId: Int,
    callback: LiveRequestCallback<Empty>
) {
    // The request body is a JSON object holding only goods_id.
    flow { emit(repository.api.buyGoods(JSONObject().put("goods_id", goodsId).toJsonBody())) }
        .catch { throwable -> callback.postValue(throwable) }
        .collect {
            callback.postValue(
                it
            )
        }
}
