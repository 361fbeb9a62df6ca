package com.cosmo.account.ui.account

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.listeners.NewMobileCallback
import app.ui.listeners.NewMobileRegisterCallback
import app.account.verify.BindMobileRequest
import app.userdata.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import databinding.ChangeMobileBinding
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * Changing the bound phone, second step: a code goes to the new number, and the number is bound
 * with it; logins then use the new number.
 */
@Route(path = "/module_account/NewMobileActivity")
class NewMobileActivity : ChangeMobileActivity() {

    override fun setupView(binding: ChangeMobileBinding) {
        binding.phoneText.visibility = View.GONE
        binding.nextButton.setText(R.string.change_mobile_bind)
        binding.sendCodeButton.setOnClickListener {
            val phone = binding.phoneInput.text.toString()
            loadingView.show()
            val viewModel = viewModelLazy.value
            val callback = NewMobileCallback(this)
            viewModel.viewModelScope.launch {
                try {
                    callback.postValue(viewModel.repository.sendSmsCode(phone))
                } catch (e: Exception) {
                    callback.postValue(e)
                }
            }
        }
        // ActivityClickHandler's kind 0, which waits for the other owners of that shared listener.
        binding.nextButton.setOnClickListener {
            val code = binding.codeInput.text.toString()
            if (code.length < 6) {
                ToastUtils.show("验证码必须为6位")
            } else {
                val ph = binding.phoneInput.text.toString()
                val viewModel = viewModelLazy.value
                viewModel.viewModelScope.launch { BindMobileRequest(viewModel, ph, code, NewMobileRegisterCallback(this@NewMobileActivity)).invoke(this) }
            }
        }
    }

    /** The new number is bound: the stored session shows it from now on. */
    override fun onVerifySuccess() {
        val session = UserInfoManager.instance.loginUserInfo
        if (session != null) {
            UserInfoManager.instance.saveLoginUserInfo(session.copy(phone = binding.phoneInput.text.toString()))
        }
        ToastUtils.show("绑定成功")
        finish()
    }

    companion object {
        const val FLAGS = 0
    }
}
