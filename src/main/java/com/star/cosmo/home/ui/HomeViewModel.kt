package com.star.cosmo.home.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.ApiHolder
import app.home.RecommendHeaderFetcher
import app.home.RecommendListFetcher
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import app.state.UiState
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.home.bean.QuickMultipleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import request.RoomRequest

/**
 * View model of the home party page and of each category page: the banners and categories
 * ([homeList]: entity 0 holds the banners, entity 1 the categories) and the pages of a category's
 * rooms ([partyList]; [page] is the next page to load, [loadMode] 2 when it replaces the list).
 * On the recommend page: its header rows ([recommendList]), the recommended rooms by page (in
 * [partyList], [pageType] 2 for the first page), the footprints row ([footMarkList]), the user's own
 * live room ([myRoomId], 0 for none), the create-room check ([createRoomCheck]: the own room to
 * enter, or 0), a random party room ([randomRoom]) and the pinned top message ([topMsg]).
 */
class HomeViewModel(@JvmField val repository: ApiHolder) : BaseViewModel() {
    /**
     * uiState and viewState (further down) are the same `state` object from BaseViewModel. An
     * observer of either name sees every change made through the other.
     */
    @JvmField
    val uiState: MutableLiveData<UiState> = state

    @JvmField
    val homeList = MutableLiveData<List<QuickMultipleEntity>>()

    @JvmField
    val partyList = MutableLiveData<PartyListBean>()

    @JvmField
    var page = 1

    @JvmField
    var loadMode = 0

    @JvmField
    val viewState: MutableLiveData<UiState> = state

    @JvmField
    val recommendList = MutableLiveData<Any>()

    val footMarkList = MutableLiveData<Any>()

    val myRoomId = MutableLiveData<Any>()

    val createRoomCheck = MutableLiveData<Any>()

    val randomRoom = MutableLiveData<Any>()

    val topMsg = MutableLiveData<Any>()

    @JvmField
    var pageType = 0

    /** The recommend page from the top: its header rows, then the first page of rooms. */
    fun refreshRecommend() {
        // The header fetch is launched and not awaited. The header rows and the first page of
        // rooms load side by side, and either may arrive first.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = RecommendHeaderFetcher(this, null) as suspend CoroutineScope.() -> Unit)
        refreshPartyRooms()
    }

    fun refreshPartyRooms() {
        // Page 1 is set before the load, and mode 2 replaces the list. Together they make a
        // refresh show page 1 from a fresh list rather than appending to the old one.
        page = 1
        loadPartyRooms(2)
    }

    /** The next page of recommended rooms; [mode] as [loadMode]. */
    fun loadPartyRooms(mode: Int) {
        loadMode = mode
        viewModelScope.launch { RecommendListFetcher(this@HomeViewModel, null).invoke(this) }
    }

    fun loadTopMsg() {
        viewModelScope.launch {
            try {
                val response = repository.getMApi().getTopMsg(RoomRequest())
                // A non-200 code or null data leaves topMsg as it was. Unlike getRandomRoom,
                // nothing is shown to the user.
                if (response.code == 200 && response.data != null) topMsg.value = response.data
            } catch (e: Exception) {
                LogUtils.e("home", e)
            }
        }
    }

    /** The "my room" cell: the user's own live room. */
    fun loadHeader() {
        // If the lookup fails (null), myRoomId is left unset, so the cell keeps its last value. 0
        // is posted only when the call succeeded and there is no room.
        viewModelScope.launch { ownRoomId()?.let { myRoomId.value = it } }
    }

    fun refreshOnResume() {
        loadHeader()
    }

    /** Create room: the own room to enter, or 0 to create one. */
    fun checkCreateRoom() {
        viewModelScope.launch { ownRoomId()?.let { createRoomCheck.value = it } }
    }

    fun getRandomRoom() {
        viewModelScope.launch {
            try {
                val response = repository.getMApi().getRandomPartyRoom(RoomRequest())
                if (response.code == 200 && response.data != null) {
                    randomRoom.value = response.data
                } else {
                    // Any answer other than 200 with data goes to a toast, and randomRoom stays
                    // unchanged.
                    Toaster.show(response.msg)
                }
            } catch (e: Exception) {
                LogUtils.e("home", e)
            }
        }
    }

    /**
     * Returns the own room id, or 0 when the call succeeds but there is no room. Returns null on a
     * non-200 code or an exception, so callers can tell "no room" from "failed".
     */
    private suspend fun ownRoomId(): Int? = try {
        val response = repository.getMApi().getUserLiveRoom(RoomRequest())
        if (response.code == 200) response.data?.room_id ?: 0 else null
    } catch (e: Exception) {
        LogUtils.e("home", e)
        null
    }
}
