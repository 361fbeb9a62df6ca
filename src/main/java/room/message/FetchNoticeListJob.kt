/*
 * Requests the notices of one type and, on a 200 reply, wraps each notice in a NoticeBean and
 * appends it to the view model's shared pendingUserIds list. It then publishes the end flag
 * together with that list.
 */
package room.message

import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.room.ui.message.RoomMessageViewModel
import kotlinx.coroutines.flow.catch

suspend fun fetchNoticeListJob(viewModel: RoomMessageViewModel, noticeType: Int) {
    viewModel.repository.request(
        noticeListRequest(
            viewModel.repository,
            noticeType,
        ),
    ).catch {
        viewModel.toastText.value = "网络异常"
        it.printStackTrace()
    }.collect { it1 ->
        if (it1.code == 200) {
            // Only type 1 starts from an empty list; other types append to what is already held.
            if (noticeType == 1) {
                viewModel.pendingUserIds.clear()
            }
            val list = it1.data?.noticeList
            // A reply without data counts as not ended.
            val isEnd = it1.data?.isEnd ?: false
            viewModel.pendingUserIds.addAll(list?.map {
                it.buildAttach()
                NoticeBean(null, it)
            } ?: emptyList())
            viewModel.noticeListResult.value = Pair(isEnd, viewModel.pendingUserIds)
        } else {
            viewModel.toastText.value = it1.msg
        }
    }
}
