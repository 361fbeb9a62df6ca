package com.cosmo.account.data

import accountapi.AccountApiService
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.LoginUserInfoBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The account calls of the backend: SMS codes, logins and the login password. */
class AccountRepository(private val api: AccountApiService) {

    private fun body(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    suspend fun sendSmsCode(mobile: String): BaseResponse<String> =
        api.sendSmsCode(body(JSONObject().put("mobile", mobile)))

    suspend fun loginByCode(mobile: String, code: String): BaseResponse<LoginUserInfoBean> =
        api.loginByCode(body(JSONObject().put("mobile", mobile).put("code", code)))

    suspend fun loginByPassword(account: String, password: String): BaseResponse<LoginUserInfoBean> =
        api.loginByPassword(body(JSONObject().put("account", account).put("password", password)))

    suspend fun setUserPassword(password: String): BaseResponse<String> =
        api.setUserPassword(body(JSONObject().put("password", password)))
}
