/*
 * Builds the whole screen in onCreate: a two-page ViewPager2 (shop, then the user's numbers) and a
 * CommonNavigator tab strip added into a FrameLayout. The strip's adapter is built with this
 * activity, after the public titles and before the pager listener is registered. The Hilt
 * overrides let viewModels() build BusinessViewModel with its API, and both page fragments share
 * this instance through activityViewModels.
 */
package com.star.cosmo.business.ui.bn

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.square.ui.BeautifulNumberPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.star.cosmo.business.ui.BusinessViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import navigator.CommonNavigator
import symeili.top.aowu.R

/**
 * Pretty numbers (a Hilt activity: the pages share its view model): the shop, where a number is
 * bought with diamonds, and the user's own numbers, each put to use or stopped.
 */
@Route(path = "/module_business/BeautifulNumberActivity")
class BeautifulNumberActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so the Hilt manager is created on first use rather than while the activity is being
     * constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    val viewModel: BusinessViewModel by viewModels()

    /** The tab titles: the shop, then the user's own numbers. */
    val titles = MutableLiveData<List<String>>()

    lateinit var pager: ViewPager2

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory wraps the default one, so BusinessViewModel can be created with its
     * API argument.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.business_activity_beautiful_number)
        findViewById<View>(R.id.bn_back).setOnClickListener { finish() }
        // Titles are set before the navigator adapter is built, in pager order: index 0 is the
        // shop, index 1 the user's numbers.
        titles.value = listOf(getString(R.string.bn_tab_shop), getString(R.string.bn_tab_mine))
        pager = findViewById(R.id.bn_pager)
        // Each createFragment call returns a new fragment; the data the pages show comes from the
        // activity's view model, which outlives them.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) PrettyNumberShopFragment() else MyPrettyNumberFragment()
        }
        val navigator = CommonNavigator(this)
        navigator.setAdapter(BeautifulNumberPagerAdapter(this))
        findViewById<FrameLayout>(R.id.bn_navigator).addView(navigator)
        // Only the pager-to-strip direction is wired here, so a swipe moves the tab indicator to
        // the new page.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                navigator.onPageSelected(position)
            }
        })
    }
}
