package com.cosmo.account.ui.account

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.listeners.NewMobileCallback
import app.ui.listeners.ActivityClickHandler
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
        // No current number is shown on this step; the new one is typed into phoneInput.
        binding.phoneText.visibility = View.GONE
        binding.nextButton.setText(R.string.change_mobile_bind)
        binding.sendCodeButton.setOnClickListener {
            val phone = binding.phoneInput.text.toString()
            loadingView.show()
            val viewModel = viewModelLazy.value
            val callback = NewMobileCallback(this)
            // Runs in the view model's scope, so the request outlives a configuration change of
            // the screen.
            viewModel.viewModelScope.launch {
                try {
                    callback.postValue(viewModel.repository.sendSmsCode(phone))
                } catch (e: Exception) {
                    // A thrown request goes to the same callback as a reply.
                    callback.postValue(e)
                }
            }
        }
        binding.nextButton.setOnClickListener(ActivityClickHandler(this, 0))
    }

    /** The new number is bound: the stored session shows it from now on. */
    override fun onVerifySuccess() {
        val session = UserInfoManager.instance.loginUserInfo
        if (session != null) {
            // The number is read from the input again here; copy keeps every other field of the
            // session. With no stored session nothing is saved, but the toast still shows.
            UserInfoManager.instance.saveLoginUserInfo(session.copy(phone = binding.phoneInput.text.toString()))
        }
        ToastUtils.show("绑定成功")
        finish()
    }

    companion object {
        const val FLAGS = 0
    }
}
