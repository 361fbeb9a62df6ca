package com.star.cosmo.room.ui.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.room.listener.ApiProvider
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.room.bean.RoomSettingBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import repository.CreateRoomRequest
import repository.RoomSettingRequest
import toast.ToastUtils

/**
 * Creating a room: the categories to pick from, the name and category entered, and the room the
 * server created ([createdRoomId]).
 */
class CreateRoomViewModel(val api: ApiProvider) : BaseViewModel() {

    val categories = MutableLiveData<List<RoomSettingBean.RoomSetting.Category>>()
    val createdRoomId = MutableLiveData<Int>()
    var roomName: String = ""
    var category: RoomSettingBean.RoomSetting.Category? = null

    fun loadCategories() {
        viewModelScope.launch {
            // A thrown failure is only logged. A non-200 answer toasts its message, and a missing
            // category list becomes empty.
            api.request(RoomSettingRequest()).catch { LogUtils.e(it) }.collect {
                if (it.code == 200) categories.value = it.data?.room_setting?.category.orEmpty() else ToastUtils.show(it.msg)
            }
        }
    }

    /** A name and a category are needed; a missing one is named in a toast. */
    fun checkInput(): Boolean {
        // A name of only spaces counts as missing, since submitSeats sends the trimmed name.
        if (roomName.isBlank()) {
            ToastUtils.show("请输入房间名称")
            return false
        }
        if (category == null) {
            ToastUtils.show("请选择房间分类")
            return false
        }
        return true
    }

    /** Creates the room of [type] in the category marked among [categories]. */
    fun submitSeats(type: Int, categories: List<RoomSettingBean.RoomSetting.Category>) {
        // A category marked in the given list wins over [category]. With neither, nothing is sent
        // and no toast is shown.
        val picked = categories.firstOrNull { it.isSelect } ?: category ?: return
        viewModelScope.launch {
            // Only a 200 answer that carries data sets createdRoomId, which the activity then
            // joins; anything else toasts.
            api.request(CreateRoomRequest(roomName.trim(), picked.id, type))
                .catch { ToastUtils.show(it.message) }
                .collect { if (it.code == 200 && it.data != null) createdRoomId.value = it.data!!.room_id else ToastUtils.show(it.msg) }
        }
    }
}
