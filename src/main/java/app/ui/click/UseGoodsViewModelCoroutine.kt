/*
 * Sends the use and stop requests for a good from DecorationViewModel, posting either the response
 * or the caught error to the given LiveRequestCallback.
 */
package app.ui.click

import com.star.cosmo.common.bean.Empty
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.toJsonBody
import org.json.JSONObject

// 装扮
internal suspend fun DecorationViewModel.useGoodsViewModelCoroutine(goodsId: Int, callback: LiveRequestCallback<Empty>) {
    // repository.useGoods receives the flow's collector and emits into it; catch sees only
    // upstream errors, so an exception thrown by postValue inside collect is not caught.
    flow<BaseResponse<Empty>> { repository.useGoods(goodsId, this) }.catch {
        callback.postValue(it)
    }.collect {
        callback.postValue(it)
    }
}

/** Puts the good [goodsId] to use (v1/goods/use), in the view model's scope. */
fun DecorationViewModel.useGoods(goodsId: Int, callback: LiveRequestCallback<Empty>) {
    viewModelScope.launch { useGoodsViewModelCoroutine(goodsId, callback) }
}

/** Stops using the good [goodsId] (v1/goods/stop), in the view model's scope. */
fun DecorationViewModel.cancelGoods(goodsId: Int, callback: LiveRequestCallback<Empty>) {
    viewModelScope.launch {
        // The request body is a JSON object with a single goods_id field.
        flow { emit(repository.api.stopGoods(JSONObject().put("goods_id", goodsId).toJsonBody())) }
            .catch { callback.postValue(it) }
            .collect { callback.postValue(it) }
    }
}
