/*
 * Loads one page of notices from repo and posts the result. A 200 response posts the end flag
 * paired with the items wrapped in NoticeBean. Any other code posts its msg as a toast, and a flow
 * failure posts a fixed toast.
 */
package app.message.notice

import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.message.ui.notice.NoticeMessageViewModel
import kotlinx.coroutines.flow.catch

suspend fun NoticeMessageViewModel.fetchNoticeListCoroutine(page: Int) {
    repo.fetchNoticeList(page).catch { throwable ->
        toastMessage.postValue("网络异常")
        throwable.printStackTrace()
    }.collect {
        if (it.code == 200) {
            noticeData.postValue(
                Pair(
                    it.data?.isEnd ?: false,
                    it.data?.noticeList?.map { item ->
                        item.buildAttach()
                        NoticeBean(null, item)
                    } ?: listOf()
                )
            )
        } else {
            toastMessage.postValue(it.msg)
        }
    }
}
