/*
 * Requests one page of official notices, three per page, and emits the raw response into the
 * collector.
 */
package room.message

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun RoomMessageRepository.NoticeListContinuation(
    page: Int,
    collector : FlowCollector<BaseResponse<*>>
) {
    val params = JSONObject().apply {
        put("page", page)
        // The page-size key here is pagesize, without the underscore used by the new-user log
        // request.
        put("pagesize", 3)
    }
    collector.emit(messageSource.getOfficialNoticeList(body(params)))
}
