package com.star.cosmo.mine.ui.settings

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.base.BaseViewModel
import app.common.flow.BaseActivity
import app.settings.AboutUsWebNavigator
import app.settings.LogUploadAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import pe.ViewUtils
import symeili.top.aowu.R
import ui.binding.AboutUsBinding
import app.settings.MultiActionClickListener

/**
 * About us, opened from the settings: the app's version, the about page (the guild's, for a guild
 * member) and uploading the app's log files for support.
 */
@Route(path = "/module_mine/AboutUsActivity")
class AboutUsActivity : BaseActivity<AboutUsBinding, BaseViewModel>() {

    /** The tag of the log upload's progress lines. */
    @JvmField
    val logTag = "AboutUsActivity"

    override fun inflateBinding(): AboutUsBinding =
        AboutUsBinding(LayoutInflater.from(this).inflate(R.layout.mine_about_us_activity, null, false) as LinearLayout)

    override fun setupView(binding: AboutUsBinding) {
        binding.toolbar.setNavigationOnClickListener(MultiActionClickListener(this, 0))
        // The installed version name is formatted into the about_version text.
        binding.version.text = getString(R.string.about_version, AppUtils.getAppVersionName())
        // The about page opens through its navigator, and the log upload through its own action.
        ViewUtils.onSingleClick(binding.itemAbout) { AboutUsWebNavigator(this).invoke(it) }
        ViewUtils.onSingleClick(binding.itemUploadLog) { LogUploadAction(this).invoke() }
    }

    override fun loadData() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
