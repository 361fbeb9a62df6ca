package com.star.cosmo.business.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import businessapi.BusinessApiService
import com.star.cosmo.business.data.LiveLevel
import com.star.cosmo.business.data.UserLevel
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.LevelConfig
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** View model of the business screens: the signed-in user's wealth and charm levels and the level tables. */
class BusinessViewModel(val api: BusinessApiService) : BaseViewModel() {

    @JvmField
    val userLevel = MutableLiveData<UserLevel>()

    @JvmField
    val liveLevel = MutableLiveData<LiveLevel>()

    @JvmField
    val levelConfig = MutableLiveData<LevelConfig>()

    @JvmField
    val errorData = MutableLiveData<String>()

    private fun emptyBody(): RequestBody = "{}".toRequestBody("application/json; charset=utf-8".toMediaType())

    private fun <T> load(target: MutableLiveData<T>, call: suspend (RequestBody) -> BaseResponse<T>) {
        viewModelScope.launch {
            try {
                val response = call(emptyBody())
                val data = response.data
                if (response.code == 200 && data != null) target.postValue(data) else errorData.postValue(response.msg ?: "加载失败")
            } catch (e: Exception) {
                errorData.postValue("网络异常")
            }
        }
    }

    fun loadUserLevel() = load(userLevel) { api.getUserLevel(it) }

    fun loadLiveLevel() = load(liveLevel) { api.getLiveLevel(it) }

    fun loadLevelConfig() = load(levelConfig) { api.getLevelConfig(it) }
}
