package com.star.cosmo.mine.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.star.cosmo.mine.bean.Avatar
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.Nickname
import com.star.cosmo.mine.bean.UpdateUserInfoParam
import com.star.cosmo.mine.bean.UserInfoBean
import kotlinx.coroutines.launch
import mineapi.MineApiService

/** The user's own profile: updating its fields. */
class MineGeneralViewModel(@JvmField val api: MineApiService) : BaseViewModel() {

    /** Set when an update was stored. */
    @JvmField
    val emptyData = MutableLiveData<Empty>()

    /** Why a request failed. */
    @JvmField
    val errorData = MutableLiveData<String>()

    /** The own profile as last fetched. */
    @JvmField
    val userInfoData = MutableLiveData<UserInfoBean>()

    /** The avatar just saved. */
    @JvmField
    val avatarData = MutableLiveData<Avatar>()

    /** The nickname just saved. */
    @JvmField
    val nicknameData = MutableLiveData<Nickname>()

    @JvmField
    val toastData = MutableLiveData<String>()

    @JvmField
    val messageData = MutableLiveData<String>()

    /**
     * Code 200 posts the result to emptyData. Any other code posts the server's message (or a
     * fallback) to errorData. A thrown exception also goes to errorData, as a network error.
     */
    fun updateUserInfo(param: UpdateUserInfoParam) {
        viewModelScope.launch {
            try {
                val response = api.updatePersonalInfo(param)
                if (response.code == 200) {
                    // Success always posts a non-null value, even when the reply has no data.
                    emptyData.postValue(response.data ?: Empty("ok"))
                } else {
                    errorData.postValue(response.msg ?: "保存失败")
                }
            } catch (e: Exception) {
                // Every exception is reported the same way, not only I/O failures.
                errorData.postValue("网络异常")
            }
        }
    }
}
