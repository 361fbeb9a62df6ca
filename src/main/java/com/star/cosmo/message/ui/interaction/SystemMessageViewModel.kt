package com.star.cosmo.message.ui.interaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.star.cosmo.common.bean.InterationListParam
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.message.data.bean.DanmuInfoBean
import com.star.cosmo.message.data.bean.GrabHeadline
import com.star.cosmo.message.data.bean.MessageRepository
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * The system messages (the IM "System" conversation), a page at a time, and the answers to
 * applications; the world channel: its messages (the IM world group, a page at a time), sending
 * one, the headline round ([grabHeadline]) and the headline shown as danmaku ([danmuInfo]).
 */
class SystemMessageViewModel(val repo: MessageRepository) : BaseViewModel() {
    val systemMessages = MutableLiveData<List<XMessage>>()

    /** A page of world messages, newest first; first is true for the newest page (a reload). */
    val worldMessages = MutableLiveData<Pair<Boolean, List<V2TIMMessage>>>()
    @JvmField
    val grabHeadline = MutableLiveData<GrabHeadline>()
    @JvmField val danmuInfo = MutableLiveData<DanmuInfoBean>()

    private var worldLoading = false

    /** A page of interaction messages of one type; first is true for the newest page (a reload). */
    val interactionMessages = MutableLiveData<Pair<Boolean, List<XMessage>>>()

    /**
     * Loads the newest page of world messages ([refresh]), or the page older than the last one
     * loaded; an older page is not asked for while another page is on its way.
     */
    fun sysMsg(refresh: Boolean) {
        // A refresh always goes ahead. Only a request for an older page is dropped while a load is
        // running.
        if (!refresh && worldLoading) return
        // With no last message, the repository starts again from the newest.
        if (refresh) repo.lastGlobalMsg = null
        worldLoading = true
        viewModelScope.launch {
            repo.fetchGlobalMessagesList()
                .catch { emit(emptyList()) }
                .collect {
                    worldLoading = false
                    // value rather than postValue, because viewModelScope collects on the main
                    // thread.
                    worldMessages.value = Pair(refresh, it)
                }
        }
    }

    fun refreshHeadline() {
        viewModelScope.launch { loadHeadline(this@SystemMessageViewModel) }
    }

    fun fetchDanmuInfo() {
        viewModelScope.launch {
            // Only a code-200 reply with data updates danmuInfo. Errors and other codes are
            // dropped.
            repo.getGrabHeadlinesAwardInfo().catch { }.collect { if (it.code == 200 && it.data != null) danmuInfo.postValue(it.data) }
        }
    }

    /** The page of the param's interaction messages older than the last one (the newest page is app.message.FetchInteractionListTask). */
    fun fetchInteractionList(param: InterationListParam) {
        viewModelScope.launch { loadInteractionList(param, false) }
    }

    /** The newest interaction messages of the param's type ([refresh]: the history cursor starts again), or the page older than the last one. */
    suspend fun loadInteractionList(param: InterationListParam, refresh: Boolean) {
        // Clearing the cursor makes the first page the newest.
        if (refresh) repo.lastMsg = null
        // A failure arrives as an empty page with the same refresh flag.
        repo.fetchInterationList(param).catch { emit(emptyList()) }.collect { interactionMessages.value = Pair(refresh, it) }
    }

    /** Gives the interaction tab to open first: 0 when the newest interaction is on a moment (or there is none), else 1. */
    fun fetchLastMessageType(block: (Int) -> Unit) {
        // Any error gives 0, the moments tab.
        viewModelScope.launch { repo.fetchLastMessageType().catch { emit(0) }.collect { block(it) } }
    }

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
            // A non-200 reply reaches the callback as an exception carrying the server's msg.
            if (it.code == 200) callback.postValue(it) else callback.postValue(IllegalStateException(it.msg))
        }
}

/** The headline round: whether it is open, its price and its lowest level. */
suspend fun loadHeadline(viewModel: SystemMessageViewModel) {
    viewModel.repo.getGrabHeadlinesIndex().catch { }.collect {
        if (it.code == 200 && it.data != null) viewModel.grabHeadline.postValue(it.data)
    }
}

/** Grabs the headline with [content]; the headline shown is read again when it is ours. */
suspend fun grabHeadline(viewModel: SystemMessageViewModel, content: String) {
    viewModel.repo.grabHeadlines(content)
        .catch { ToastUtils.showError(it.message) }
        .collect {
            if (it.code == 200) {
                ToastUtils.show("抢头条成功")
                // Both are read again, so the new headline and the round's current state show.
                viewModel.fetchDanmuInfo()
                viewModel.refreshHeadline()
            } else {
                ToastUtils.showError(it.msg)
            }
        }
}

/** Sends a world message (type 0 text, 1 a sticker); once sent, the newest page is read again. */
suspend fun sendMessage(viewModel: SystemMessageViewModel, type: Int, content: String, stickerId: Int?) {
    viewModel.repo.sendWorldMsg(type, content, stickerId)
        .catch { ToastUtils.showError(it.message) }
        .collect {
            // Success reloads the newest page, which also resets the history cursor.
            if (it.code == 200) viewModel.sysMsg(true) else ToastUtils.showError(it.msg)
        }
}
