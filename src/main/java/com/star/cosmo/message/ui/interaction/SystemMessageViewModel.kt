package com.star.cosmo.message.ui.interaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.message.data.bean.MessageRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The system messages (the IM "System" conversation), a page at a time, and the answers to applications. */
class SystemMessageViewModel(val repo: MessageRepository) : BaseViewModel() {
    val systemMessages = MutableLiveData<List<XMessage>>()

    fun fetchSystemMessages() {
        viewModelScope.launch {
            repo.fetchSystemMessagesList().collect { systemMessages.postValue(it) }
        }
    }
}

/** Answers application applyId (confirm 1 accepts, 2 refuses); the callback gets the reply, or the error. */
suspend fun handleApply(viewModel: SystemMessageViewModel, applyId: Int, confirm: Int, callback: LiveRequestCallback<*>) {
    viewModel.repo.confirmRemoveRelation(applyId, confirm)
        .catch { callback.postValue(it) }
        .collect {
            if (it.code == 200) callback.postValue(it) else callback.postValue(IllegalStateException(it.msg))
        }
}
