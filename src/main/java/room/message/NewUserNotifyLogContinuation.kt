/*
 * Requests one page of the new-user notification log, ten entries per page, and emits the raw
 * response into the collector.
 */
package room.message

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun RoomMessageRepository.NewUserNotifyLogContinuation(
    page : Int,
    collector: FlowCollector<BaseResponse<*>>
) {
    val params = JSONObject().apply {
        put("page" , page)
        put("page_size" , 10)
    }
    collector.emit(messageSource.getNewUserNotifyLogList(params.body()))
}
