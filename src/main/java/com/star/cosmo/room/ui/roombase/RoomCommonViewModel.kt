/*
 * Fetches a room's info on viewModelScope and publishes the result to roomInfo, or the reason to
 * loadError; callers observe these two fields rather than a return value.
 */
package com.star.cosmo.room.ui.roombase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.room.listener.ApiProvider
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import repository.RoomInfoRequest

/** The room screen's own state: the room it shows, loaded from the server, or why it could not be. */
class RoomCommonViewModel(val api: ApiProvider) : BaseViewModel() {

    val roomInfo = MutableLiveData<RoomInfoBean>()
    val loadError = MutableLiveData<String>()

    fun loadRoomInfo(roomId: Int) {
        viewModelScope.launch {
            api.request(RoomInfoRequest(roomId))
                .catch {
                    LogUtils.e(it)
                    loadError.value = it.message ?: "load room failed"
                }.collect {
                    // Only code 200 with non-null data counts as loaded; another code, or 200
                    // without data, passes the server's msg on as the error.
                    if (it.code == 200 && it.data != null) roomInfo.value = it.data!! else loadError.value = it.msg
                }
        }
    }
}
