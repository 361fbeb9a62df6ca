package com.star.cosmo.room.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem
import com.star.cosmo.room.bean.signalling.GiftMsg.Wish
import com.star.cosmo.room.ui.RoomSelectGiftFragment

/** The gift panel's five pages (normal, boxes, genre 7, noble, bag), each a [RoomSelectGiftFragment]; [fragments] in the order made. */
class GiftFragmentAdapter(
    activity: FragmentActivity,
    private val wish: Wish?,
    private val onSelect: (GiftListBeanItem) -> Unit,
) : FragmentStateAdapter(activity) {

    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = 5

    /**
     * Each creation adds an entry. FragmentStateAdapter may create a page again after dropping it,
     * so the list can grow past five and its index need not equal the position.
     */
    override fun createFragment(position: Int): Fragment =
        RoomSelectGiftFragment(position, wish, onSelect).also { fragments.add(it) }
}
