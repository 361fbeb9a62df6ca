/*
 * Builds the account log-off screen from two span-built text lines and a checkbox that gates the
 * log-off button. The back and log-off buttons and each clickable span get listener or span
 * objects built with this activity. confirmLogoff opens the confirm dialog only while agreeCheck
 * is ticked, and onHintTextClick flips that box.
 */
package com.cosmo.account.ui.account

import app.ui.listeners.MultiActionClickListener
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import app.ui.listeners.HiltBaseActivity
import app.ui.listeners.LogoffAgreementSpan
import app.ui.listeners.LogoffConfirmDialogAction
import app.ui.listeners.LogoffGreySpan
import app.ui.listeners.LogoffRedAgreementSpan
import app.ui.listeners.LogoffRedPolicySpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import databinding.LogoffAccountBinding
import toast.ToastUtils
import app.ui.listeners.MixedActionClickListener

/**
 * Deleting the account: the notice, the agreement to accept, then a confirm dialog; a log-off
 * clears the user and leaves for the login screen.
 */
@Route(path = "/module_account/LogoffAccountActivity")
class LogoffAccountActivity : HiltBaseActivity<LogoffAccountBinding, SmsViewModel>() {

    /**
     * A Lazy exposed as a plain field, so the SmsViewModel is only created when value is first
     * read.
     */
    @JvmField
    val viewModelLazy: Lazy<SmsViewModel> = viewModels()

    /**
     * Reads the base class's loadingDialog afresh on each access.
     */
    val loadingView: LoadingWeakReference
        get() = loadingDialog

    override fun inflateBinding(): LogoffAccountBinding = LogoffAccountBinding.inflate(layoutInflater)

    override fun setupView(binding: LogoffAccountBinding) {
        // Both listeners get this activity and the second argument 0; which action a click runs is
        // decided by those classes.
        binding.backButton.setOnClickListener(MixedActionClickListener(this, 0))
        binding.logoffButton.setOnClickListener(MultiActionClickListener(this, 0))
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span on its own appended text, so text appended
        // after a link does not take on the link.
        binding.noticeText.text = SpannableStringBuilder("注销后账号的资料与资产将被清除且无法恢复，详见")
            .append("《用户协议》", LogoffAgreementSpan(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the clickable spans would be drawn but would not react to
        // taps.
        binding.noticeText.movementMethod = LinkMovementMethod.getInstance()
        // The lead-in gets a grey span and the two titles red spans, while the conjunction between
        // the titles is appended with no span at all.
        binding.agreementText.text = SpannableStringBuilder()
            .append("我已阅读并同意", LogoffGreySpan(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("《用户协议》", LogoffRedAgreementSpan(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("和")
            .append("《隐私政策》", LogoffRedPolicySpan(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun observeData() {}

    override fun loadData() {}

    /** The grey hint text ticks or unticks the agreement. */
    fun onHintTextClick() {
        // Toggling in code fires the checkbox's normal change handling, just as a tap on it would.
        binding.agreeCheck.isChecked = !binding.agreeCheck.isChecked
    }

    /** Asks to confirm the log-off once the agreement is accepted. */
    fun confirmLogoff() {
        // Without the tick, a toast asks the user to accept the terms and no dialog opens.
        if (!binding.agreeCheck.isChecked) {
            ToastUtils.show("请先阅读并同意用户协议和隐私政策")
            return
        }
        // The dialog action is invoked directly, with the log-off button as the view a click would
        // pass.
        LogoffConfirmDialogAction(this).invoke(binding.logoffButton)
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
