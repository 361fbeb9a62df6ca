/*
 * Shows a back button and a verify button; the verify click is handed to
 * SecurityVerifyNavigateAction built with this activity. Nothing is loaded or observed here.
 */
package com.cosmo.account.ui.account

import app.common.flow.BaseActivity
import app.ui.listeners.SecurityVerifyNavigateAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.cosmo.account.ui.verify.SmsViewModel
import databinding.SecurityVerificationBinding
import app.ui.listeners.NavigationClickHandler

/** Security verification: goes on to the SMS verification screen, or back. */
@Route(path = "/module_account/SecurityVerificationActivity")
class SecurityVerificationActivity : BaseActivity<SecurityVerificationBinding, SmsViewModel>() {

    override fun inflateBinding(): SecurityVerificationBinding = SecurityVerificationBinding.inflate(layoutInflater)

    override fun setupView(binding: SecurityVerificationBinding) {
        binding.backButton.setOnClickListener(NavigationClickHandler(this, 0))
        // One action object is built per setupView and reused for every click of verify.
        val verify = SecurityVerifyNavigateAction(this)
        binding.verifyButton.setOnClickListener { verify.invoke(it) }
    }

    override fun observeData() {}

    override fun loadData() {}

    companion object {
        const val FLAGS = 0
    }
}
