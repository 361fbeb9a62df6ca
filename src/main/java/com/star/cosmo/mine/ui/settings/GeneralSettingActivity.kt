/*
 * Shows the general settings. The two switches start from the states stored in settingPrefs, and
 * their listeners handle later changes. A single click on the black list entry is handed to
 * BlackListNavAction.
 */
package com.star.cosmo.mine.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.common.flow.BaseActivity
import app.settings.BlackListNavAction
import app.settings.SettingSwitchOneListener
import app.settings.SettingSwitchTwoListener
import com.alibaba.android.arouter.facade.annotation.Route
import pe.ViewUtils
import prefs.settingPrefs
import symeili.top.aowu.R

/** The general settings: the two effect switches (SettingPrefs) and the black list. */
@Route(path = "/module_mine/GeneralSettingActivity")
class GeneralSettingActivity : BaseActivity<GeneralSettingActivity.Binding, SettingsViewModel>() {

    /** The screen's views (mine_general_setting_activity.xml). */
    class Binding(private val root: View) : ViewBinding {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        val switchOne: SwitchCompat = root.findViewById(R.id.sw_one)
        val switchTwo: SwitchCompat = root.findViewById(R.id.sw_two)
        val blackList: TextView = root.findViewById(R.id.item_black_list)
        override fun getRoot(): View = root
    }

    override fun inflateBinding() = Binding(LayoutInflater.from(this).inflate(R.layout.mine_general_setting_activity, null, false))

    override fun setupView(binding: Binding) {
        // Back goes through onBackPressed, so the activity's back handling applies.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // States are set before the listeners are attached, so filling them in doesn't fire the
        // listeners as a user toggle would.
        binding.switchOne.isChecked = settingPrefs.getSwitchOne()
        binding.switchTwo.isChecked = settingPrefs.getSwitchTwo()
        binding.switchOne.setOnCheckedChangeListener(SettingSwitchOneListener())
        binding.switchTwo.setOnCheckedChangeListener(SettingSwitchTwoListener())
        ViewUtils.onSingleClick(binding.blackList) { BlackListNavAction(this).invoke(it) }
    }

    /**
     * Nothing to fetch: every value is read in setupView.
     */
    override fun loadData() {}

    companion object {
        const val DEFAULT_CODE = 0
    }
}
