/*
 * Posts a JSON object holding only the category to getBoxConfigs through the view model's api and
 * emits the one response to the flow's collector.
 */
package app.ui.click

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import com.star.cosmo.common.ktx.toJsonBody

internal suspend fun FlowCollector<BaseResponse<ConfigsByCategoryBean?>>.boxConfigsCoroutine(category:Int, context: ApiViewModel){
    emit(
        context.api.getBoxConfigs(
                JSONObject().apply {
                    put("category",category)
                }.toJsonBody()
        )
    )
}
