/*
 * Loads another user's home-page data and follows or unfollows that user, and reports every
 * outcome through LiveData that the page observes. Both methods run in viewModelScope, so they are
 * cancelled with the view model. They publish with postValue, so observers receive the values on
 * the main thread. Success goes to userCenterData or attentionData, and any failure becomes text
 * in errorData.
 */
package com.star.cosmo.main.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.flow.CommonRepository
import app.common.flow.FetchUserCenterRequest
import com.star.cosmo.common.bean.UserCenterData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mainapi.MainApiService
import org.json.JSONObject

/** A user's home page: the page's data and following its user. */
class MainUserViewModel(private val repository: CommonRepository, private val api: MainApiService) : BaseViewModel() {

    @JvmField
    val userCenterData = MutableLiveData<UserCenterData>()

    /** The follow state after a follow or unfollow was stored. */
    @JvmField
    val attentionData = MutableLiveData<Boolean>()

    @JvmField
    val errorData = MutableLiveData<String>()

    fun loadUserCenter(userId: Int) {
        viewModelScope.launch {
            // A failure thrown in the flow is caught and becomes "网络异常". A reply that is not code
            // 200, or has no data, posts its msg, or "加载失败" when msg is null.
            repository.request(FetchUserCenterRequest(userId, repository)::invoke)
                .catch { errorData.postValue("网络异常") }
                .collect {
                    val data = it.data
                    if (it.code == 200 && data != null) userCenterData.postValue(data) else errorData.postValue(it.msg ?: "加载失败")
                }
        }
    }

    /** Follows ([follow] true) or unfollows the user. */
    fun attend(userId: Int, follow: Boolean) {
        viewModelScope.launch {
            // Building the body sits inside the try, so a failure there or in the call is reported
            // as "网络异常".
            try {
                val body = repository.body(JSONObject().put("attention_id", userId))
                val response = if (follow) api.follow(body) else api.unfollow(body)
                // On success, attentionData gets the state that was asked for, not one read back
                // from the server.
                if (response.code == 200) attentionData.postValue(follow) else errorData.postValue(response.msg ?: "操作失败")
            } catch (e: Exception) {
                errorData.postValue("网络异常")
            }
        }
    }
}
