/*
 * Shows the global ranks as a ViewPager2 of RankPagerAdapter pages, with a TabLayout kept in step
 * by TabLayoutMediator. The back icon finishes the screen. Tab titles are taken from TITLES by
 * page position.
 */
package com.star.cosmo.room.ui.rank

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.room.rank.RankPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import symeili.top.aowu.R

/** The global ranks (成就榜, 魅力榜, 守护榜, 恩爱榜), one tab each (RankPagerAdapter). */
@Route(path = "/module_room/GlobalRankActivity")
class GlobalRankActivity : AppCompatActivity() {
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_activity_global_rank)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        pager = findViewById(R.id.vp_rank)
        pager.adapter = RankPagerAdapter(this)
        // attach links the tabs to the pages. The title lookup needs a TITLES entry for every page
        // the adapter offers.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_rank), pager) { tab, position ->
            tab.text = getString(TITLES[position])
        }.attach()
    }

    companion object {
        /**
         * The order must follow the adapter's page order: position 0 takes the first title.
         */
        private val TITLES = intArrayOf(R.string.room_rank_achievement, R.string.room_rank_charm, R.string.room_rank_guard, R.string.room_rank_love)
    }
}
