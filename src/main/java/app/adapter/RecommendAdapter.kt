/*
 * Picks a layout and a binding for each row type and wires each row's taps. Rooms, footprints and
 * my room open a room through RoomJoinHelper, the entries call the hosting fragment's
 * HomeViewModel, and the title's refresh calls onRooms. The top-message ticker is the only view
 * kept between binds. It is filled when the entry row binds and is updated by an observer that is
 * set up when the adapter attaches to its RecyclerView.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.manager.PriorityTaskManager
import app.room.RoomJoinHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.home.bean.FootMarkBean
import com.star.cosmo.home.bean.QuickMultipleEntity
import com.star.cosmo.home.ui.HomeViewModel
import symeili.top.aowu.R

/**
 * The recommend page's rows, by [QuickMultipleEntity.itemType]: 0 the top-message ticker with the
 * create-room and random-room entries, 5 the title of the room list ("换一批" asks [onRooms] for a
 * fresh list: 0), 1 the footprints with my room, 2 a room. Rooms, footprints and my room are
 * entered with RoomJoinHelper; the entries ask the page's HomeViewModel.
 */
class RecommendAdapter(private val onRooms: (Int) -> Unit) :
    BaseQuickAdapter<QuickMultipleEntity, BaseViewHolder>(R.layout.home_item_recommend_room), LoadMoreModule {

    /**
     * Null until the entry row is bound; the observer writes to whichever view the last entry bind
     * stored.
     */
    private var ticker: TextView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView must sit inside a fragment, and that fragment's view lifecycle bounds
        // the observer.
        val fragment = FragmentManager.findFragment<Fragment>(recyclerView)
        PriorityTaskManager.getInstance().current.observe(fragment.viewLifecycleOwner) {
            ticker?.text = it?.content ?: ""
        }
    }

    /**
     * Each entity's itemType becomes the view type, so the numbers below choose the layout.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    /**
     * Type 2 and any unknown type get the room layout.
     */
    override fun getLayoutIdForType(viewType: Int): Int = when (viewType) {
        0 -> R.layout.home_item_recommend_entry
        5 -> R.layout.home_item_recommend_title
        1 -> R.layout.home_item_recommend_footmark
        else -> R.layout.home_item_recommend_room
    }

    override fun convert(holder: BaseViewHolder, item: QuickMultipleEntity) {
        when (item.itemType) {
            0 -> convertEntry(holder)
            5 -> holder.getView<View>(R.id.tv_refresh).setOnClickListener { onRooms(0) }
            1 -> convertFootmarks(holder, item)
            else -> {
                // A room entity without a room binds nothing.
                val room = item.getRoom() ?: return
                holder.setGone(R.id.tv_title, !item.withTitle)
                holder.setText(R.id.tv_room_name, room.room_name)
                holder.setText(R.id.tv_online, room.online_num.toString())
                holder.itemView.setOnClickListener { join(it, room.room_id) }
            }
        }
    }

    private fun convertEntry(holder: BaseViewHolder) {
        ticker = holder.getView(R.id.tv_top_msg)
        // The text is set directly because the observer may have fired before this row existed.
        ticker?.text = PriorityTaskManager.getInstance().current.value?.content ?: ""
        holder.getView<View>(R.id.tv_create_room).setOnClickListener { viewModel(it).checkCreateRoom() }
        holder.getView<View>(R.id.tv_random_room).setOnClickListener { viewModel(it).getRandomRoom() }
    }

    private fun convertFootmarks(holder: BaseViewHolder, item: QuickMultipleEntity) {
        holder.setGone(R.id.tv_footmark_title, !item.withTitle)
        val myRoom = holder.getView<TextView>(R.id.tv_my_room)
        myRoom.visibility = if (item.alive) View.VISIBLE else View.GONE
        myRoom.setOnClickListener { join(it, item.myRoomId) }
        val row = holder.getView<LinearLayout>(R.id.ll_footmarks)
        // Clearing first keeps a rebound row from stacking old footprints.
        row.removeAllViews()
        // Entries that are not FootMarkBean are skipped, and a null list adds none.
        item.footmarkList?.filterIsInstance<FootMarkBean>()?.forEach { bean ->
            val view = TextView(row.context)
            view.text = bean.name
            // 24 pixels of right padding separate the names.
            view.setPadding(0, 0, 24, 0)
            view.setOnClickListener { join(it, bean.id) }
            row.addView(view)
        }
    }

    /**
     * The view model is scoped to the fragment that hosts the tapped view.
     */
    private fun viewModel(view: View): HomeViewModel =
        ViewModelProvider(FragmentManager.findFragment<Fragment>(view))[HomeViewModel::class.java]

    private fun join(view: View, roomId: Int) {
        val activity = FragmentManager.findFragment<Fragment>(view).requireActivity()
        // Both callbacks are empty, so success and failure are not acted on here.
        RoomJoinHelper.getInstance().join(activity, roomId, object : RoomJoinHelper.RoomJoinCallback {
            override fun onSuccess(roomId: Int) {}

            override fun onError(roomId: Int, msg: String) {}
        })
    }
}
