/*
 * Keeps one selected index, -1 for none, which both onBindViewHolder and the click handler read.
 * submit swaps the whole list in place and clears the selection, so no stale index survives a new
 * list.
 */
package room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.star.cosmo.room.bean.RoomBgBeanItem
import symeili.top.aowu.R

/** The room backgrounds, one picture a row; a tap selects one and tells [listener]. */
class BgRoomAdapter(
    private val items: MutableList<RoomBgBeanItem>,
    private val listener: BgItemSelectListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BgItemSelectListener {
        fun onSelect(item: RoomBgBeanItem)
    }

    private var selected = -1

    fun submit(list: List<RoomBgBeanItem>) {
        items.clear()
        items.addAll(list)
        selected = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.room_item_bg, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_bg)
        image.load(item.path)
        // Only the row at selected shows its mark. INVISIBLE keeps the mark's space in every other
        // row.
        holder.itemView.findViewById<View>(R.id.v_selected).visibility =
            if (position == selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a row that moved since binding selects its
            // current index.
            selected = holder.bindingAdapterPosition
            // This redraws every row so the old mark clears and the new one shows. It then passes
            // the item captured at bind time to the listener.
            notifyDataSetChanged()
            listener.onSelect(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
