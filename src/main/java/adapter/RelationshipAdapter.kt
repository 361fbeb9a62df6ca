/*
 * Binds each intimate relation into a row and leaves the show toggle's outcome to the onSelect
 * callback. It then redraws every row, so the toggle reflects whatever status the item now
 * carries.
 */
package adapter

import android.widget.ImageView
import android.widget.TextView
import app.user.RelationType
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.main.bean.Relationships
import symeili.top.aowu.R

/**
 * The user's intimate relations: the other user, the kind of relation and its intimacy; the check
 * toggles whether the relation is shown ([onSelect] decides and saves).
 */
class RelationshipAdapter(
    data: MutableList<Relationships.Relationship>,
    private val onSelect: (Relationships.Relationship) -> Unit
) : BaseQuickAdapter<Relationships.Relationship, BaseViewHolder>(R.layout.main_item_relationship, data) {

    override fun convert(holder: BaseViewHolder, item: Relationships.Relationship) {
        holder.getView<ImageView>(R.id.avatar).load(item.avatar) { placeholder(R.mipmap.common_default_avatar) }
        holder.setText(R.id.nickname, item.nickname)
        // Intimacy 120 over 7 days reads "亲密度 120  ·  7天".
        holder.setText(R.id.intimacy, "亲密度 ${item.intimacy}  ·  ${item.days}天")
        // A relation id missing from the lookup gives null, and resource 0 leaves the icon empty.
        val icon = RelationType.BY_ID[item.relation_id] as Int?
        holder.getView<ImageView>(R.id.relationIcon).setImageResource(icon ?: 0)
        val check = holder.getView<TextView>(R.id.check)
        // Only status 1 reads as shown; any other value offers to show.
        check.text = if (item.status == 1) "已展示" else "展示"
        check.isSelected = item.status == 1
        check.setOnClickListener {
            onSelect(item)
            // Rebinding all rows rereads each item's status after onSelect has run.
            notifyDataSetChanged()
        }
    }
}
