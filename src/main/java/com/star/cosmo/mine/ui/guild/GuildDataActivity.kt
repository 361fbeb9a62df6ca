/*
 * Shows a guild's data in five tabs, one pager page per tab. It reads the guild from the intent's
 * JSON extra and hands it to each GuildDataFragment the adapter holds. Tab clicks and pager swipes
 * both go through onTabClick, so the tab highlight and the current page stay in step.
 */
package com.star.cosmo.mine.ui.guild

import adapter.GuildFragmentAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.star.cosmo.mine.bean.GuildItem
import databinding.MineActivityGuildDataBinding
import guild.BaseBindingActivity
import guild.GuildDataFragment
import com.blankj.utilcode.util.GsonUtils as JsonParser
import symeili.top.aowu.R
import pe.onClick

/**
 * ARouter opens this screen by this path, so callers must use the same string.
 */
@Route(path = "/module_mine/GuildDataActivity")
class GuildDataActivity : BaseBindingActivity<MineActivityGuildDataBinding>() {

    override fun onPauseHook() {
    }

    override fun initData() {
    }

    override fun onResumeHook() {
    }

    override fun inflateBinding(): MineActivityGuildDataBinding =
        MineActivityGuildDataBinding.inflate(layoutInflater)

    override fun MineActivityGuildDataBinding.setupView() {

        // Colours the status bar and uses light status-bar icons over that colour.
        ImmersionBar.with(this@GuildDataActivity).apply {
            statusBarColor(R.color.common_033D4E)
            fitsSystemWindows(true)
            statusBarDarkFont(false)
        }.init()

        val toolbar = mBinding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // All five tabs share one handler, which picks the page by the clicked view's id.
        mBinding.today.onClick { onTabClick(it) }
        mBinding.wekend.onClick { onTabClick(it) }
        mBinding.month.onClick { onTabClick(it) }
        mBinding.yesterday.onClick { onTabClick(it) }
        mBinding.lastWeken.onClick { onTabClick(it) }

        // Reading guildItem here is its first use, so this loop is where the intent extra is
        // parsed.
        val adapter = GuildFragmentAdapter(this@GuildDataActivity)
        adapter.fragments.forEachIndexed { _, fragment ->
            if (fragment is GuildDataFragment) {
                fragment.parameter = guildItem
                fragment.parameter?.guildId
            }
        }

        mBinding.viewPager.adapter = adapter
        // ViewPager2 keeps up to five pages alive on each side of the current one, so switching
        // tabs does not rebuild a fragment.
        mBinding.viewPager.offscreenPageLimit = 5
        // 滑动Pager监听
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Maps a swiped page back to its tab so the highlight follows swipes. Position 0 is
            // "today" and 4 is "lastWeken". Any other position changes no tab.
            override fun onPageSelected(position: Int) {
                if (position == DEFAULT_PAGE) {
                    onTabClick(mBinding.today)
                } else if (position == 1) {
                    onTabClick(mBinding.wekend)
                } else if (position == 2) {
                    onTabClick(mBinding.month)
                } else if (position == 3) {
                    onTabClick(mBinding.yesterday)
                } else if (position == 4) {
                    onTabClick(mBinding.lastWeken)
                }
            }
        })
    }

    companion object {
        /**
         * Page index of the "today" tab.
         */
        const val DEFAULT_PAGE = 0
    }

    // Marks the clicked tab as selected and switches the pager to its page
    private fun onTabClick(it: View) {
        // Each tab layout's first child must be a TextView, or this cast throws. The tab whose id
        // matches gets the bottom indicator and bold text. Every other tab loses both.
        layoutList.forEach { fl ->
            val textView = fl.getChildAt(0) as TextView
            if (fl.id == it.id) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, R.drawable.common_normal_indicator_3
                )
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                textView.typeface = Typeface.DEFAULT
            }
        }
        // Sets the pager to the tab's page, e.g. the month tab → page 2, and turns that tab's
        // label white.
        when (it.id) {
            R.id.today -> {
                mBinding.viewPager.currentItem = 0
                mBinding.todayTv.setTextColor(Color.WHITE)
            }

            R.id.wekend -> {
                mBinding.viewPager.currentItem = 1
                mBinding.wekendTv.setTextColor(Color.WHITE)
            }

            R.id.month -> {
                mBinding.viewPager.currentItem = 2
                mBinding.monthTv.setTextColor(Color.WHITE)
            }

            R.id.yesterday -> {
                mBinding.viewPager.currentItem = 3
                mBinding.yesterdayTv.setTextColor(Color.WHITE)
            }

            R.id.lastWeken -> {
                mBinding.viewPager.currentItem = 4
                mBinding.lastWekenTv.setTextColor(Color.WHITE)
            }

            else -> {}
        }
    }

    /**
     * Parsed once, on first access, from the "extraCommon" JSON string in the launching intent.
     */
    private val guildItem: GuildItem by lazy {
        JsonParser.fromJson(intent.getStringExtra("extraCommon"), GuildItem::class.java)
    }

    /**
     * Lazy because mBinding must already be inflated when this list is first read.
     */
    private val layoutList by lazy {
        arrayOf(
            mBinding.today,
            mBinding.wekend,
            mBinding.month,
            mBinding.yesterday,
            mBinding.lastWeken
        ).toList()
    }

    private val textViews by lazy {
        arrayOf(
            mBinding.todayTv,
            mBinding.wekendTv,
            mBinding.monthTv,
            mBinding.yesterdayTv,
            mBinding.lastWekenTv
        ).toList()
    }

    private val viewModel: GuildViewModel by viewModels()
}
