package com.star.cosmo.business.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import businessapi.BusinessApiService
import com.star.cosmo.business.data.NobleGrade
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import toast.ToastUtils

/**
 * View model of the noble screen: the ranks with the user's own state, and the outcome of a
 * purchase (0: bought, else the server's code).
 */
class BusinessViewModel(val api: BusinessApiService) : BaseViewModel() {

    @JvmField
    val nobleGrade = MutableLiveData<NobleGrade>()

    @JvmField
    val purchaseResult = MutableLiveData<Int>()

    fun body(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /** Buys (or renews) the rank [nobelLevel] with diamonds. */
    fun buyNoble(nobelLevel: Int) {
        viewModelScope.launch {
            val code = try {
                val response = api.buyNobleUser(body(JSONObject().put("nobel_level", nobelLevel)))
                if (response.code != 200) ToastUtils.show(response.msg)
                if (response.code == 200) 0 else response.code
            } catch (e: Exception) {
                ToastUtils.show(e.message)
                -1
            }
            purchaseResult.value = code
        }
    }
}
