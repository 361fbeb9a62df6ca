/*
 * Posts an empty JSON object to getGiftBag through the view model's api and emits that one
 * response to the flow's collector.
 */
package app.ui.click

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.common.ktx.toJsonBody

internal suspend fun FlowCollector<BaseResponse<GiftListBean>>.bagCoroutine(context: ApiViewModel){
    emit(
        context.api.getGiftBag(
            JSONObject().toJsonBody()
        )
    )
}
