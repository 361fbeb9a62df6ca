package tasks

import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.LoginUserInfoBean

/** Hands a login reply to the view model: the session, or else the server's message. */
internal fun SmsViewModel.postLogin(response: BaseResponse<LoginUserInfoBean>) {
    val session = response.data
    // Success needs both code 200 and non-null data. A null msg falls back to a fixed text.
    if (response.code == 200 && session != null) {
        loginResult.postValue(session)
    } else {
        failedMessage.postValue(response.msg ?: "登录失败")
    }
}
