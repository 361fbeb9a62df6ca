package app.ui.click

import com.star.cosmo.common.bean.GoodsItem
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/** One page of the user's goods of a type (v1/goods/backpack); the reply or the failure goes to [callback]. */
suspend fun requestBackpack(
    viewModel: DecorationViewModel,
    userId: Int,
    goodsType: Int,
    page: Int,
    callback: LiveRequestCallback<List<GoodsItem>>
) {
    // The JSON body carries user_id, goods_type and page exactly as passed in.
    val params = JSONObject().put("user_id", userId).put("goods_type", goodsType).put("page", page)
    // Because the call runs inside the flow, catch turns a thrown error into the callback's
    // failure post.
    flow { emit(viewModel.repository.api.listBackpack(params.toJsonBody())) }
        .catch { callback.postValue(it) }
        .collect { callback.postValue(it) }
}
