/*
 * Shows the current phone from the login info, hides the phone input, and hands the send and next
 * buttons to ChangeMobileSendCodeAction and ChangeMobileVerifyAction, each built with this
 * activity. onVerifySuccess opens NewMobileActivity and closes this screen. onDestroy cancels any
 * resend countdown so it stops running once the screen is gone.
 */
package com.cosmo.account.ui.account

import android.view.View
import androidx.activity.viewModels
import app.ui.listeners.ChangeMobileSendCodeAction
import app.ui.listeners.ChangeMobileVerifyAction
import app.ui.listeners.InjectableChangeMobileBase
import app.ui.listeners.SmsCountDownTimer
import app.userdata.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import databinding.ChangeMobileBinding
import symeili.top.aowu.R

/**
 * Changing the bound phone, first step: a code goes to the current number and is checked here;
 * then the new number is bound on [NewMobileActivity].
 */
@Route(path = "/module_account/ChangeMobileActivity")
open class ChangeMobileActivity : InjectableChangeMobileBase<ChangeMobileBinding, SmsViewModel>() {

    @JvmField
    val viewModelLazy: Lazy<SmsViewModel> = viewModels()

    /** The resend countdown running now, if any. */
    @JvmField
    var countDownTimer: SmsCountDownTimer? = null

    val loadingView: LoadingWeakReference
        get() = loadingDialog

    override fun inflateBinding(): ChangeMobileBinding = ChangeMobileBinding.inflate(layoutInflater)

    override fun setupView(binding: ChangeMobileBinding) {
        // With no login info or no phone, the text shows an empty number instead of failing.
        val phone = UserInfoManager.instance.loginUserInfo?.phone.orEmpty()
        binding.phoneText.text = getString(R.string.change_mobile_old, phone)
        // The old number comes from the login info, so this step needs no input.
        binding.phoneInput.visibility = View.GONE
        val sendCode = ChangeMobileSendCodeAction(this)
        binding.sendCodeButton.setOnClickListener { sendCode.invoke(it) }
        val verify = ChangeMobileVerifyAction(this)
        binding.nextButton.setOnClickListener { verify.invoke(it) }
    }

    override fun observeData() {}

    override fun loadData() {}

    /** The code checked: this step is done. */
    open fun onVerifySuccess() {
        ARouter.getInstance().build("/module_account/NewMobileActivity").navigation(this)
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
