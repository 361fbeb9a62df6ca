/*
 * Opens the rank pages of the room given by extraRoomId, and reuses the global rank layout.
 * RoomPagerAdapter decides how many pages there are. A count of two selects the guest tab titles,
 * and any other count selects the full title array, so each array must list one title per page of
 * the matching page set.
 */
package com.star.cosmo.room.ui.rank.room

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import room.rank.RoomPagerAdapter
import symeili.top.aowu.R

/**
 * The room's ranks (extraRoomId): the owner, or an admin, sees all eight pages of RoomPagerAdapter,
 * others the love and wealth ranks.
 */
@Route(path = "/module_room/VoiceRoomRankActivity")
class VoiceRoomRankActivity : AppCompatActivity() {
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_activity_global_rank)
        // Back goes through RankActionListener with action 4 instead of calling finish directly.
        findViewById<View>(R.id.iv_back).setOnClickListener(app.room.rank.RankActionListener(this, 4))
        // When no room id is passed, the adapter receives 0.
        val adapter = RoomPagerAdapter(this, intent.getIntExtra("extraRoomId", 0))
        pager = findViewById(R.id.vp_rank)
        pager.adapter = adapter
        // Example: an adapter with 2 pages takes the guest titles; one with 8 pages takes the full
        // array.
        val titles = resources.getStringArray(if (adapter.itemCount == 2) R.array.gifts_room_rank_guest_tabs else R.array.gifts_room_rank_tabs)
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_rank), pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
