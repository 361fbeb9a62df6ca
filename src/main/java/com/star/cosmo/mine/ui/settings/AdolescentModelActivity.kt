package com.star.cosmo.mine.ui.settings

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.settings.AdolescentBaseActivity
import app.settings.AdolescentVerifyNavAction
import app.settings.OpenIdCopyListener
import app.settings.WechatLoginDialogListener
import app.click.CommonDialog
import com.star.cosmo.common.ui.CommonViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV
import pe.ViewUtils
import symeili.top.aowu.R

/**
 * Teen mode: whether it is on (a password is stored under "enable_adolescent"), and the button that
 * turns it on or off through the password screen. While it is on, the screen can't be left.
 */
@Route(path = "/module_mine/AdolescentModelActivity")
class AdolescentModelActivity : AdolescentBaseActivity<AdolescentModelActivity.Binding, SettingsViewModel>() {

    /** The screen's views (mine_adolescent_model_activity.xml). */
    class Binding(private val root: View) : ViewBinding {
        /**
         * Each ID must exist in the layout. A missing view makes the non-null property throw when
         * the binding is built.
         */
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        val status: TextView = root.findViewById(R.id.tv_status)
        val toggle: TextView = root.findViewById(R.id.tv_toggle)
        val wechatLogin: TextView = root.findViewById(R.id.tv_wechat_login)
        override fun getRoot(): View = root
    }

    /** Holds the WeChat sign-in's auth info, whose openid a long press on the sign-in entry copies. */
    @JvmField
    val commonViewModelLazy: Lazy<CommonViewModel> = viewModels()

    /** The open "微信授权登陆" confirm, which its listener closes. */
    @JvmField
    var commonDialog: DialogFragment? = null

    override fun inflateBinding() = Binding(LayoutInflater.from(this).inflate(R.layout.mine_adolescent_model_activity, null, false))

    override fun setupView(binding: Binding) {
        binding.toolbar.setNavigationOnClickListener(app.ui.level.ClickHandler(this, 3))
        ViewUtils.onSingleClick(binding.toggle) { AdolescentVerifyNavAction(this).invoke(it) }
        // The WeChat sign-in panel: a tap asks to sign in through WeChat, a long press copies the openid.
        binding.wechatLogin.setOnClickListener {
            // The dialog is kept in commonDialog so that its listener can close it.
            commonDialog = CommonDialog.newInstance(getString(R.string.mine_wechat_login), getString(R.string.common_confirm),
                getString(R.string.common_cancel), WechatLoginDialogListener(this)).also { it.show(supportFragmentManager, "wechat") }
        }
        binding.wechatLogin.setOnLongClickListener(OpenIdCopyListener(this))
    }

    override fun loadData() {
        // Read afresh on each load, so the texts follow the password screen's result.
        val on = isMinorModeEnabled()
        binding.status.setText(if (on) R.string.mine_adolescent_on else R.string.mine_adolescent_off)
        binding.toggle.setText(if (on) R.string.mine_adolescent_close else R.string.mine_adolescent_open)
    }

    /**
     * A missing key, an empty string or no MMKV instance all count as off; any stored non-empty
     * password counts as on.
     */
    fun isMinorModeEnabled(): Boolean = !MMKV.defaultMMKV()?.decodeString("enable_adolescent", "").isNullOrEmpty()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK answer from the password screen refreshes the texts. A cancel leaves them as
        // they were.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) loadData()
    }

    companion object {
        const val DEFAULT_CODE = 0
        /** The password screen's request. */
        const val REQUEST_CODE = 34
    }
}
