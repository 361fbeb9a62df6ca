package com.star.cosmo.mine.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.UpdateUserInfoParam
import kotlinx.coroutines.launch
import mineapi.MineApiService

/** The user's own profile: updating its fields. */
class MineGeneralViewModel(private val api: MineApiService) : BaseViewModel() {

    /** Set when an update was stored. */
    @JvmField
    val emptyData = MutableLiveData<Empty>()

    /** Why a request failed. */
    @JvmField
    val errorData = MutableLiveData<String>()

    fun updateUserInfo(param: UpdateUserInfoParam) {
        viewModelScope.launch {
            try {
                val response = api.updatePersonalInfo(param)
                if (response.code == 200) {
                    emptyData.postValue(response.data ?: Empty("ok"))
                } else {
                    errorData.postValue(response.msg ?: "保存失败")
                }
            } catch (e: Exception) {
                errorData.postValue("网络异常")
            }
        }
    }
}
