/*
 * Hosts two tabs in a ViewPager2: wealth, shown by LevelFragment, and charm, shown by
 * LevelDialogFragment. TabLayoutMediator titles them from the tabs array. The selection listener
 * and updateTab bold the chosen tab's title. The pager is moved to DEFAULT_TAB without animation
 * only after the mediator is attached, since the mediator creates the tabs.
 */
package com.star.cosmo.business.ui.level

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.level.InjectableActivity
import app.ui.level.LevelDialogFragment
import com.star.cosmo.business.ui.BusinessViewModel
import app.ui.level.TabConfigurator
import app.ui.level.TabSelectionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.binding.LevelActivityBinding

/** My level: a wealth tab and a charm tab, each with the user's level and the level table. */
@Route(path = "/module_business/MyLevelActivity")
class MyLevelActivity : InjectableActivity<LevelActivityBinding, BusinessViewModel>() {

    override fun inflateBinding(): LevelActivityBinding = LevelActivityBinding.inflate(layoutInflater)

    override fun setupView(binding: LevelActivityBinding) {
        binding.toolbar.setNavigationOnClickListener(app.ui.level.ClickHandler(this, 0))
        val tabs = arrayOf("财富等级", "魅力等级")
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            // Any position other than 0 gets the charm tab, while the count comes from the tabs
            // array. A new title therefore also needs a branch here.
            override fun createFragment(position: Int): Fragment = if (position == 0) LevelFragment() else LevelDialogFragment()
        }
        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(tabs)).attach()
        binding.viewPager.setCurrentItem(DEFAULT_TAB, false)
        // The first tab is bolded directly here, not through a selection change.
        binding.tabLayout.getTabAt(DEFAULT_TAB)?.let { updateTab(it, true) }
    }

    override fun observeData() {}

    override fun loadData() {}

    /** The selected tab's title is bold. */
    fun updateTab(tab: TabLayout.Tab, selected: Boolean) {
        val title = tab.text?.toString() ?: return
        val text = SpannableString(title)
        // When not selected, plain text without a span replaces the old title, which clears any
        // bold.
        if (selected) text.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tab.text = text
    }

    companion object {
        /** The tab shown first: wealth. */
        const val DEFAULT_TAB = 0
    }
}
