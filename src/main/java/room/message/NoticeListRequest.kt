package room.message

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.NoticeMessageData
import kotlinx.coroutines.flow.FlowCollector

/** The request [fetchNoticeListJob] runs: one page of the official notices ([NoticeListContinuation]). */
@Suppress("UNCHECKED_CAST")
fun noticeListRequest(repository: RoomMessageRepository, page: Int): suspend FlowCollector<BaseResponse<NoticeMessageData>>.() -> Unit = {
    repository.NoticeListContinuation(page, this as FlowCollector<BaseResponse<*>>)
}
