package adapter

import android.app.Activity
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.mine.bean.GuildMemberInfo
import symeili.top.aowu.R

/**
 * A guild's members: avatar, name and number; a chief ([isOwner]) sees a remove button on each
 * other member, and a room-category button on members who have a room.
 */
class GuildMemberAdapter : BaseQuickAdapter<GuildMemberInfo, BaseViewHolder>(R.layout.mine_item_guild_member), LoadMoreModule {
    /**
     * Set before binding; changing it later needs a refresh of the rows already shown.
     */
    @JvmField var isOwner = false
    @JvmField var context: Activity? = null

    init {
        // Clicks on these views reach the child click listener, not the item listener.
        addChildClickViewIds(R.id.remove, R.id.roomType)
    }

    override fun convert(holder: BaseViewHolder, item: GuildMemberInfo) {
        holder.getView<ImageView>(R.id.avatar).load(item.avatar) {
            placeholder(R.mipmap.common_default_avatar)
            error(R.mipmap.common_default_avatar)
        }
        holder.setText(R.id.nickname, item.nickname)
        holder.setText(R.id.userNumber, "ID:" + item.userNumber)
        // Hidden for non-chiefs and on roleType 1 members, so the chief gets no remove button.
        holder.setGone(R.id.remove, !isOwner || item.roleType == 1)
        // roomId 0 means the member has no room.
        holder.setGone(R.id.roomType, !isOwner || item.roomId == 0)
    }
}
