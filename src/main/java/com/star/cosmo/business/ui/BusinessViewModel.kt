/*
 * Each request launches in viewModelScope and reports its result through LiveData. A noble
 * purchase reports an int code. Level data goes through the generic load helper, which routes
 * every failure to errorData, and the pretty-number lists each have their own loader. The
 * pretty-number actions share prettyNumberCall, which toasts the outcome, runs an optional
 * callback and then reloads both lists whatever happened. Request bodies are JSON built from
 * JSONObject.
 */
package com.star.cosmo.business.ui

import com.star.cosmo.common.ktx.toJsonBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import businessapi.BusinessApiService
import com.star.cosmo.business.data.MyPrettyNumberData
import com.star.cosmo.business.data.NobleGrade
import com.star.cosmo.business.data.PrettyNumberData
import com.star.cosmo.business.data.LiveLevel
import com.star.cosmo.business.data.UserLevel
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.LevelConfig
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONObject
import toast.ToastUtils

/**
 * View model of the business screens: the noble ranks with the user's own state and the outcome
 * of a purchase (0: bought, else the server's code); the signed-in user's wealth and charm levels
 * and the level tables.
 */
class BusinessViewModel(val api: BusinessApiService) : BaseViewModel() {

    @JvmField
    val nobleGrade = MutableLiveData<NobleGrade>()

    @JvmField
    val purchaseResult = MutableLiveData<Int>()

    /**
     * Turns a JSONObject into the JSON request body the API methods take.
     */
    fun body(json: JSONObject): RequestBody = json.toJsonBody()

    /** Buys (or renews) the rank [nobelLevel] with diamonds. */
    fun buyNoble(nobelLevel: Int) {
        viewModelScope.launch {
            // The try is an expression whose last line is the stored value: a 200 answer stores 0,
            // a 403 shows its msg and stores 403, and an exception shows its message and stores
            // -1.
            val code = try {
                val response = api.buyNobleUser(body(JSONObject().put("nobel_level", nobelLevel)))
                if (response.code != 200) ToastUtils.show(response.msg)
                if (response.code == 200) 0 else response.code
            } catch (e: Exception) {
                ToastUtils.show(e.message)
                -1
            }
            // Set on the main thread; LiveData dispatches every set, so the same code arriving
            // twice still reaches observers twice.
            purchaseResult.value = code
        }
    }

    @JvmField
    val userLevel = MutableLiveData<UserLevel>()

    @JvmField
    val liveLevel = MutableLiveData<LiveLevel>()

    @JvmField
    val levelConfig = MutableLiveData<LevelConfig>()

    @JvmField
    val errorData = MutableLiveData<String>()

    /**
     * A fresh empty JSON object for each level request.
     */
    private fun emptyBody(): RequestBody = JSONObject().toJsonBody()

    /**
     * Posts data only when the code is 200 and data is non-null. Any other answer, including a 200
     * with null data, posts msg to errorData, or the fixed fallback text when msg is null.
     */
    private fun <T> load(target: MutableLiveData<T>, call: suspend (RequestBody) -> BaseResponse<T>) {
        viewModelScope.launch {
            try {
                val response = call(emptyBody())
                val data = response.data
                if (response.code == 200 && data != null) target.postValue(data) else errorData.postValue(response.msg ?: "加载失败")
            } catch (e: Exception) {
                // The exception's details are dropped; observers only receive the fixed network
                // text.
                errorData.postValue("网络异常")
            }
        }
    }

    /**
     * Each level loader pairs one LiveData with one API method through load.
     */
    fun loadUserLevel() = load(userLevel) { api.getUserLevel(it) }

    fun loadLiveLevel() = load(liveLevel) { api.getLiveLevel(it) }

    fun loadLevelConfig() = load(levelConfig) { api.getLevelConfig(it) }

    /** The pretty numbers of the shop. */
    val prettyNumbers = MutableLiveData<List<PrettyNumberData>>()

    /** The user's own pretty numbers. */
    val myPrettyNumbers = MutableLiveData<List<MyPrettyNumberData>>()

    fun loadPrettyNumbers() {
        viewModelScope.launch {
            try {
                // A non-200 answer leaves prettyNumbers unchanged and reports nothing; a 200 with
                // null data clears it to an empty list.
                val response = api.getPrettyNumberIndex(body(JSONObject()))
                if (response.code == 200) prettyNumbers.value = response.data ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadMyPrettyNumbers() {
        viewModelScope.launch {
            try {
                // The user's own numbers are fetched from the backpack endpoint.
                val response = api.getBackpack(body(JSONObject()))
                if (response.code == 200) myPrettyNumbers.value = response.data ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Buys the shop's number [id] with diamonds; the shop and the user's numbers load again. */
    fun buyPrettyNumber(id: Int) = prettyNumberCall("购买成功") { api.buyPrettyNumber(body(JSONObject().put("id", id))) }

    /** Puts the user's number [id] to use (the one used before stops). */
    fun usePrettyNumber(id: Int, then: () -> Unit = {}) = prettyNumberCall("已使用", then) { api.usePrettyNumber(body(JSONObject().put("id", id))) }

    /**
     * Same path as usePrettyNumber, with the stop endpoint and its own toast.
     */
    fun stopPrettyNumber(id: Int, then: () -> Unit = {}) = prettyNumberCall("已停用", then) { api.stopPrettyNumber(body(JSONObject().put("id", id))) }

    /**
     * The response is used only for the toast: the done text on 200, the server's msg otherwise,
     * or the exception message.
     */
    private fun prettyNumberCall(done: String, then: () -> Unit = {}, call: suspend () -> com.star.cosmo.common.bean.BaseResponse<*>) {
        viewModelScope.launch {
            try {
                val response = call()
                ToastUtils.show(if (response.code == 200) done else response.msg)
            } catch (e: Exception) {
                ToastUtils.show(e.message)
            }
            // then runs before the reloads are launched, and each reload is its own coroutine, so
            // then cannot see the refreshed lists; reloading after failures too keeps both pages
            // on the server's current state.
            then()
            loadPrettyNumbers()
            loadMyPrettyNumbers()
        }
    }
}
