/*
 * Binds each contributor to a room_item_user_score row. The rank comes from the row's place in the
 * list, not from the contributor's data.
 */
package room.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.ContributeList
import symeili.top.aowu.R

/** A seated user's score contributors: rank, avatar, name and score. */
class UserScoreAdapter(data: MutableList<ContributeList.Contributor>) :
    BaseQuickAdapter<ContributeList.Contributor, BaseViewHolder>(R.layout.room_item_user_score, data) {
    override fun convert(holder: BaseViewHolder, item: ContributeList.Contributor) {
        // The zero-based binding position plus one, so the third row shows 3. The rank is right
        // only if the list is already in score order.
        holder.setText(R.id.tv_rank, (holder.bindingAdapterPosition + 1).toString())
        holder.setText(R.id.tv_name, item.nickname.orEmpty())
        holder.setText(R.id.tv_score, item.score.toString())
        holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar)
    }
}
