/*
 * Shows one page as a four-column grid and keeps selection on the page's own cells. These are the
 * same objects the gift panel holds in its lists, so marks set here show there too.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.GiftListBean.GiftListBeanItem
import symeili.top.aowu.R

/** One page of the chat's gift panel: the gifts of [list] in a grid; a tap picks one and tells [onSelect]. */
class SelectGiftFragment(
    private val list: List<GiftListBeanItem> = emptyList(),
    private val position: Int = 0,
    private val onSelect: ((GiftListBeanItem) -> Unit)? = null,
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = inflater.inflate(R.layout.room_fragment_select_gift, container, false) as RecyclerView
        // The adapter gets a new list holding the same cell objects, so an isSelect set through
        // list shows in the grid.
        val adapter = GiftListAdapter(R.layout.chat_item_gift, list.toMutableList())
        grid.layoutManager = GridLayoutManager(requireContext(), 4)
        grid.adapter = adapter
        adapter.setOnItemClickListener { _, _, index ->
            list.forEach { it.isSelect = false }
            list[index].isSelect = true
            // Redraws the whole grid so that both the old and the new pick update.
            adapter.notifyDataSetChanged()
            onSelect?.invoke(list[index])
        }
        return grid
    }
}
