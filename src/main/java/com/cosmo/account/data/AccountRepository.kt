/*
 * Each call puts its fields into a JSONObject, turns that into a request body through toJsonBody,
 * and awaits the matching AccountApiService call, returning its BaseResponse unchanged. Calls with
 * nothing to send still pass an empty JSONObject.
 */
package com.cosmo.account.data

import com.star.cosmo.common.ktx.toJsonBody
import accountapi.AccountApiService
import app.account.bean.AccountData
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.LoginUserInfoBean
import okhttp3.RequestBody
import org.json.JSONObject

/** The account calls of the backend: SMS codes, logins, the login password, the bound phone and log-off. */
class AccountRepository(private val api: AccountApiService) {

    /**
     * Keeps the JSON-to-body step in one place, so every call sends the same body format.
     */
    private fun body(json: JSONObject): RequestBody = json.toJsonBody()

    suspend fun sendSmsCode(mobile: String): BaseResponse<String> =
        api.sendSmsCode(body(JSONObject().put("mobile", mobile)))

    suspend fun loginByCode(mobile: String, code: String): BaseResponse<LoginUserInfoBean> =
        api.loginByCode(body(JSONObject().put("mobile", mobile).put("code", code)))

    suspend fun loginByPassword(account: String, password: String): BaseResponse<LoginUserInfoBean> =
        api.loginByPassword(body(JSONObject().put("account", account).put("password", password)))

    suspend fun setUserPassword(password: String): BaseResponse<String> =
        api.setUserPassword(body(JSONObject().put("password", password)))

    /**
     * Unlike sendSmsCode, this request carries no number; only an empty object is sent, and
     * checkUserCode then sends just the code.
     */
    suspend fun sendCodeToUser(): BaseResponse<String> = api.sendCodeToUser(body(JSONObject()))

    suspend fun checkUserCode(code: String): BaseResponse<String> =
        api.checkUserCode(body(JSONObject().put("code", code)))

    suspend fun bindMobile(mobile: String, code: String): BaseResponse<AccountData> =
        api.bindMobile(body(JSONObject().put("mobile", mobile).put("code", code)))

    suspend fun logoff(): BaseResponse<AccountData> = api.logoff(body(JSONObject()))
}
