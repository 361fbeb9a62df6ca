/*
 * Builds one grid page of the gift panel from the shared GiftManager catalogue, and keeps the
 * selection mark on the catalogue items themselves. The view is inflated into a nullable binding,
 * and the grid and its tap handler are set up in onViewCreated. refresh runs each time
 * GiftManager's loaded LiveData emits, so the page follows reloads of the catalogue. Picking a
 * gift clears the select flag across every list of the catalogue before marking the new one, and
 * the adapter draws that flag as a background tint.
 */
package com.star.cosmo.room.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.gift.GiftManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.GiftListBean.GiftListBeanItem
import com.star.cosmo.room.bean.signalling.GiftMsg.Wish
import room.databinding.RoomFragmentSelectGiftBinding
import symeili.top.aowu.R

/**
 * One page of the room's gift panel: the gifts of list [index] of the catalogue (normal, boxes,
 * genre 7, noble, bag) in a grid. A tap picks one and tells [onSelect]; the gift of a [wish] is
 * picked when the page shows.
 */
class RoomSelectGiftFragment(
    private val index: Int = 0,
    private val wish: Wish? = null,
    private val onSelect: ((GiftListBeanItem) -> Unit)? = null,
) : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the safe calls on it do
     * nothing while there is no view.
     */
    var binding: RoomFragmentSelectGiftBinding? = null
    private val adapter = GiftGridAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = RoomFragmentSelectGiftBinding.inflate(inflater, container)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four gifts per row.
        binding?.contentView?.layoutManager = GridLayoutManager(requireContext(), 4)
        binding?.contentView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> select(adapter.getItem(position)) }
        // Tied to viewLifecycleOwner, so the callback stops when the view goes; LiveData also
        // delivers a value it already holds, so the page fills at once when the catalogue is
        // already loaded.
        GiftManager.instance.loaded.observe(viewLifecycleOwner) { refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the page's list as the catalogue holds it now. */
    fun refresh() {
        // An index with no list in the catalogue gives an empty page instead of an exception; for
        // example, index 4 with three lists loaded shows nothing.
        val gifts = GiftManager.instance.giftLists.getOrNull(index) ?: emptyList()
        adapter.setList(gifts)
        val wished = wish?.let { w -> gifts.firstOrNull { it.gift?.gift_id == w.gift_id } }
        // The wished gift is picked only when nothing on this page is marked yet, so a later
        // refresh does not take away the user's own pick on this page.
        if (wished != null && gifts.none { it.select }) select(wished)
    }

    private fun select(item: GiftListBeanItem) {
        // Every list is cleared, not only this page's, so one gift stays marked across all pages
        // that share the catalogue.
        GiftManager.instance.giftLists.forEach { list -> list.forEach { it.select = false } }
        item.select = true
        // A full rebind, so both the old and the new cell redraw their tint.
        adapter.notifyDataSetChanged()
        onSelect?.invoke(item)
    }

    private class GiftGridAdapter : BaseQuickAdapter<GiftListBeanItem, BaseViewHolder>(R.layout.room_item_gift) {
        override fun convert(holder: BaseViewHolder, item: GiftListBeanItem) {
            val gift = item.gift
            // Box entries carry no gift, so their name comes from the box.
            holder.setText(R.id.tv_gift_name, gift?.name ?: item.box?.name)
            holder.setText(
                R.id.tv_gift_price, when {
                    // The price cell is empty for a box, shows the held count for a bag item (for
                    // example "x3"), and otherwise shows the diamond price.
                    gift == null -> ""
                    item.isFromBag() -> "x${gift.bag_num}"
                    else -> gift.gift_diamond.toString()
                }
            )
            holder.itemView.setBackgroundColor(if (item.select) Color.parseColor("#4D7B4DFF") else Color.TRANSPARENT)
        }
    }
}
