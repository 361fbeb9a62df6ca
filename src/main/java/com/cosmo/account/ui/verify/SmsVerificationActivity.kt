/*
 * Reads the number from the "mobile" extra, takes the typed code, and runs CodeLoginCoroutine for
 * the pair in the view model's scope. The result comes back through SmsViewModel's loginResult or
 * failedMessage. The componentManager, generatedComponent and default-factory overrides tie this
 * activity to the Hilt graph, so viewModels() can build SmsViewModel with its repository.
 */
package com.cosmo.account.ui.verify

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.flow.BaseActivity
import app.userdata.ImLoginManager
import app.userdata.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import databinding.SmsVerificationBinding
import kotlinx.coroutines.launch
import symeili.top.aowu.R
import tasks.CodeLoginCoroutine
import toast.ToastHelper

/**
 * SMS verification of a phone login: the code the server sent to the number ("mobile") is
 * entered here; a login stores the session, starts the IM login and goes back to the login
 * screen, which waits for IM's answer.
 */
@Route(path = "/module_account/SmsVerificationActivity")
class SmsVerificationActivity : BaseActivity<SmsVerificationBinding, SmsViewModel>(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so the manager is created on first use rather than while the activity is being
     * constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    val viewModel: SmsViewModel by viewModels()

    /**
     * Read from the intent on every access; a missing extra becomes an empty string rather than
     * null.
     */
    private val phone: String
        get() = intent.getStringExtra("mobile").orEmpty()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory wraps the default one, which lets view models with constructor
     * arguments, such as SmsViewModel's repository, be created.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun inflateBinding(): SmsVerificationBinding = SmsVerificationBinding.inflate(layoutInflater)

    override fun setupView(binding: SmsVerificationBinding) {
        binding.phoneText.text = getString(R.string.sms_code_sent, phone)
        binding.verifyButton.setOnClickListener {
            // Trimming first means a code made only of spaces counts as empty and is rejected
            // before any dialog or request.
            val code = binding.codeInput.text.toString().trim()
            if (code.isEmpty()) {
                ToastHelper.show("请输入验证码")
                return@setOnClickListener
            }
            loadingDialog.show()
            // Launched in viewModelScope, so the request is tied to the view model's life rather
            // than to this click handler.
            viewModel.viewModelScope.launch { CodeLoginCoroutine(viewModel, phone, code).invoke(this) }
        }
    }

    override fun observeData() {
        viewModel.loginResult.observe(this) { session ->
            loadingDialog.dismiss()
            UserInfoManager.instance.saveLoginUserInfo(session)
            ImLoginManager.login(this, session)
            // The screen closes as soon as the IM login is started, without waiting for IM's
            // answer here; the loading dialog is already dismissed.
            finish()
        }
        viewModel.failedMessage.observe(this) {
            loadingDialog.dismiss()
            ToastHelper.show(it)
        }
    }

    override fun loadData() {}
}
