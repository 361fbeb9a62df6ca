package app.ui.click

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Emits the gift bag response for an empty JSON request; errors propagate to the collector.
 */
internal suspend fun FlowCollector<BaseResponse<BagBean>?>.bagCoroutine(context: ApiViewModel){
    emit(
        context.api.getGiftBag(
            context.body(
                JSONObject()
            )
        )
    )
}
