/*
 * Hands the password field's focus changes and the submit click to listener objects, then waits on
 * SmsViewModel for the outcome. A passwordSet value ends with a success toast and closes the
 * screen. A failedMessage value shows the reason and leaves the screen open for another try, and
 * both answers dismiss the loading dialog first.
 */
package com.cosmo.account.ui.account

import androidx.activity.viewModels
import app.ui.listeners.HiltSettingBaseActivity
import app.ui.listeners.PasswordFocusListener
import app.ui.listeners.PasswordSubmitHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import databinding.SettingPasswordBinding
import toast.ToastHelper

/** Sets the logged-in user's login password: entered twice, checked, then sent. */
@Route(path = "/module_account/SettingLoginPasswordActivity")
class SettingLoginPasswordActivity : HiltSettingBaseActivity<SettingPasswordBinding, SmsViewModel>() {

    /**
     * A Lazy exposed as a field; the view model is created when value is first read, here in
     * observeData.
     */
    @JvmField
    val smsViewModelLazy: Lazy<SmsViewModel> = viewModels()

    val loading: LoadingWeakReference
        get() = loadingDialog

    override fun inflateBinding(): SettingPasswordBinding = SettingPasswordBinding.inflate(layoutInflater)

    override fun setupView(binding: SettingPasswordBinding) {
        // The focus listener gets the whole binding, so it can reach any of the screen's views.
        binding.passwordEdit.onFocusChangeListener = PasswordFocusListener(binding)
        val submit = PasswordSubmitHandler(this)
        binding.submitButton.setOnClickListener { submit.invoke(it) }
    }

    /**
     * The observers follow this activity's lifecycle; LiveData keeps its latest value, so an
     * answer that arrives while the screen is stopped is delivered when it returns.
     */
    override fun observeData() {
        val smsViewModel = smsViewModelLazy.value
        smsViewModel.passwordSet.observe(this) {
            loading.dismiss()
            ToastHelper.show("密码设置成功")
            finish()
        }
        smsViewModel.failedMessage.observe(this) {
            loading.dismiss()
            ToastHelper.show(it)
        }
    }

    override fun loadData() {}

    companion object {
        const val INIT_FLAG = 0
    }
}
