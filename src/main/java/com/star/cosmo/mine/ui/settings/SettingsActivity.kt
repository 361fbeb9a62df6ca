/*
 * Sets up the settings screen from SettingsBinding. The toolbar's navigation goes back, each row
 * builds an action or navigator with this activity when clicked and invokes it with the view, and
 * the clear-cache row shows the cache size. The observe and load hooks are empty.
 */
package com.star.cosmo.mine.ui.settings

import android.view.View
import app.common.flow.BaseActivity
import app.message.ui.MessageActionClickListener
import app.message.ui.TopDialogClickListener
import app.settings.AboutUsNavigator
import app.settings.AdolescentModelNavigator
import app.settings.ClearCacheAction
import app.settings.LogoutClickListener
import app.settings.OpenPrivacySettingAction
import app.settings.OpenUserAgreementAction
import app.settings.OpenUserServiceAction
import app.settings.SecureActivityNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import pe.ViewUtils
import ui.binding.SettingsBinding

/**
 * The settings screen, opened from the Mine tab: account and security, privacy, general settings,
 * teen mode, about, the settings web page, the user agreement and service terms, the cache (its
 * size, and clearing it) and log-out.
 */
@Route(path = "/module_mine/SettingsActivity")
class SettingsActivity : BaseActivity<SettingsBinding, SettingsViewModel>() {

    override fun inflateBinding(): SettingsBinding = SettingsBinding.inflate(layoutInflater)

    override fun setupView(binding: SettingsBinding) {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        click(binding.itemSecure) { SecureActivityNavigator(this).invoke(it) }
        click(binding.itemPrivacy) { OpenPrivacySettingAction(this).invoke(it) }
        // The general settings.
        click(binding.itemGeneral) { TopDialogClickListener(this, 1).onClick(it) }
        click(binding.itemAdolescent) { AdolescentModelNavigator(this).invoke(it) }
        click(binding.itemAbout) { AboutUsNavigator(this).invoke(it) }
        click(binding.itemWeb) { MessageActionClickListener(this, 2).onClick(it) }
        click(binding.itemAgreement) { OpenUserAgreementAction(this).invoke(it) }
        click(binding.itemService) { OpenUserServiceAction(this).invoke(it) }
        // The click is bound to the row's first panel from getPanel1(), not to the whole item.
        click(binding.itemClearCache.getPanel1()) { ClearCacheAction(this).invoke(it) }
        click(binding.tvLogout) { LogoutClickListener(this).invoke(it) }
        // Integer division truncates to whole mebibytes: 5,000,000 bytes gives 4MB, and anything
        // under 1,048,576 bytes shows 0MB.
        binding.itemClearCache.setSubTitle1("${cacheSize() / (1024 * 1024)}MB")
    }

    override fun observeData() {}

    override fun loadData() {}

    /**
     * Each row's listener in setupView is registered through ViewUtils.onSingleClick with a block
     * taking the clicked view.
     */
    private fun click(view: View, block: (View) -> Any?) = ViewUtils.onSingleClick(view, block)

    /**
     * Walks the internal and external cache trees and sums the length of every file found, so
     * directories add nothing; listOfNotNull drops externalCacheDir when it is null.
     */
    private fun cacheSize(): Long =
        listOfNotNull(cacheDir, externalCacheDir).sumOf { dir -> dir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
