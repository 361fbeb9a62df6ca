package com.star.cosmo.message.ui.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.message.notice.fetchNoticeListCoroutine
import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.message.data.bean.MessageRepository
import kotlinx.coroutines.launch

/** The official notices: a page at a time (whether it is the last page, its rows), or a toast. */
class NoticeMessageViewModel(val repo: MessageRepository) : BaseViewModel() {
    val toastMessage = MutableLiveData<String>()
    val noticeData = MutableLiveData<Pair<Boolean, List<NoticeBean>>>()

    fun fetchNoticeList(page: Int) {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { fetchNoticeListCoroutine(page) }
    }
}
