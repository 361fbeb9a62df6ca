package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import symeili.top.aowu.R

/** The report reasons as chips; a tap picks one reason. */
class ReportAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_report, data) {
    /** The reason picked, or -1. */
    var selected = -1

    init {
        // Every row is rebound, so the previous pick loses its selected look as well.
        setOnItemClickListener { _, _, position ->
            selected = position
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_reason, item)
        // -1 matches no row, so nothing looks selected until the first tap.
        holder.itemView.isSelected = holder.bindingAdapterPosition == selected
    }
}
