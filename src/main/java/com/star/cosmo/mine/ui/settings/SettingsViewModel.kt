package com.star.cosmo.mine.ui.settings

import com.star.cosmo.common.ktx.toJsonBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.star.cosmo.mine.bean.FaceAuthData
import com.star.cosmo.mine.bean.IsSetPassword
import com.star.cosmo.mine.bean.IsWhiteList
import com.star.cosmo.mine.bean.SettingBean
import com.star.cosmo.mine.bean.UserCertification
import kotlinx.coroutines.launch
import mineapi.MineApiService
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The settings screens' state: the certification, the wallet password's status and white list,
 * the profile switches, the SMS code and face-verification steps. The screens start its loads
 * (the blocks in package settings and app.settings) and observe the results.
 */
class SettingsViewModel(@JvmField val api: MineApiService) : BaseViewModel() {

    @JvmField val certification = MutableLiveData<UserCertification>()
    @JvmField val certificationError = MutableLiveData<String>()
    @JvmField val passwordStatus = MutableLiveData<IsSetPassword>()
    @JvmField val whiteList = MutableLiveData<IsWhiteList>()
    /** The SMS code was sent. */
    @JvmField val smsCodeResult = MutableLiveData<String>()
    /** "success", or why the wallet password was not set. */
    @JvmField val setPasswordResult = MutableLiveData<String>()
    @JvmField val settingList = MutableLiveData<List<SettingBean>>()
    @JvmField val idCardSubmitted = MutableLiveData<Boolean>()
    @JvmField val idCardSubmitError = MutableLiveData<String>()
    @JvmField val faceAuthData = MutableLiveData<FaceAuthData>()
    @JvmField val faceAuthError = MutableLiveData<String>()
    @JvmField val requestError = MutableLiveData<String>()

    /** The ID number and name submitted for certification, which the face ticket is asked for. */
    var idCardNumber: String = ""
    var realName: String = ""

    /** The wallet password form's code and password, which [settingsvm.SetWalletPasswordBlock] sends. */
    var walletCode: String = ""
    var walletPassword: String = ""

    /**
     * Every request is sent as a JSON body. With no argument the body is the empty object {}.
     */
    fun body(json: JSONObject = JSONObject()): RequestBody =
        json.toJsonBody()

    /** Sends an SMS code to the user's own phone. */
    fun sendCode() {
        viewModelScope.launch {
            try {
                val response = api.sendCodeToUser(body())
                // The value is set directly rather than posted because viewModelScope resumes on
                // the main thread.
                if (response.code == 200) smsCodeResult.value = "ok" else requestError.value = response.msg ?: "发送失败"
            } catch (e: Exception) {
                requestError.value = "网络异常"
            }
        }
    }

    /** Sets the wallet (payment) password with the SMS code. */
    fun setWalletPassword(code: String, password: String) {
        viewModelScope.launch {
            try {
                // The body is {"password_type":2,"code":…,"password":…}, where 2 is
                // WALLET_PASSWORD.
                val response = api.setUserPassword(body(JSONObject().put("password_type", WALLET_PASSWORD).put("code", code).put("password", password)))
                // On failure the reason goes to both requestError and setPasswordResult, so an
                // observer of either sees it. On success only setPasswordResult changes, to
                // "success".
                if (response.code != 200) requestError.value = response.msg ?: "设置失败"
                setPasswordResult.value = if (response.code == 200) "success" else response.msg ?: "设置失败"
            } catch (e: Exception) {
                requestError.value = "网络异常"
                // A thrown call fills both fields too, keeping setPasswordResult's observers
                // informed.
                setPasswordResult.value = "网络异常"
            }
        }
    }

    companion object {
        /** The password_type of the wallet (payment) password. */
        const val WALLET_PASSWORD = 2
    }
}
