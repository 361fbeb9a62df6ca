/*
 * Supplies a ViewPager2 with gift pages, each a SelectGiftFragment built from the matching
 * sub-list of tempList, and passes a gift picked on any page to onGiftSelected. Each created
 * fragment is also kept in list at its page index.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.GiftListBean.GiftListBeanItem

class GiftAdapter(activity: FragmentActivity, val tempList: List<List<GiftListBeanItem>>, val onGiftSelected: (GiftListBeanItem) -> Unit) :
    FragmentStateAdapter(activity) {
    val list = arrayListOf<Fragment>()

    override fun getItemCount(): Int {
        // The count is fixed at five, so tempList must hold at least five sub-lists. With fewer,
        // tempList[position] throws IndexOutOfBoundsException when that page is created.
        return 5
    }
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            in 0..4 -> {
                SelectGiftFragment(tempList[position], position) { gift ->
                    onGiftSelected(gift)
                }
            }
            else -> null
        }
        if (fragment != null) {
            // Pages not yet created hold an empty placeholder until their own fragment is stored;
            // a recreated page replaces its earlier entry.
            while (list.size <= position) {
                list.add(Fragment())
            }
            list[position] = fragment
        }
        return fragment as Fragment
    }
}
