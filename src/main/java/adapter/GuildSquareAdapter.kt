/*
 * Fills one guild-square row per GuildItem. Coil loads the icon with the default avatar while
 * loading and on failure, and the name and a combined ID and member line are set as text.
 */
package adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.mine.bean.GuildItem
import symeili.top.aowu.R

/** Guilds of the guild square: icon, name, ID, members, and a button to apply. */
class GuildSquareAdapter : BaseQuickAdapter<GuildItem, BaseViewHolder>(R.layout.mine_item_guild_square) {
    init {
        // Registering the button routes its taps to the adapter's child-click listener rather than
        // the row's click listener.
        addChildClickViewIds(R.id.apply)
    }

    override fun convert(holder: BaseViewHolder, item: GuildItem) {
        holder.getView<ImageView>(R.id.avatar).load(item.icon) {
            placeholder(R.mipmap.common_default_avatar)
            error(R.mipmap.common_default_avatar)
        }
        holder.setText(R.id.guildName, item.guildName)
        // Example: userNumber 123 and memberCount 5 give "ID:123  成员 5".
        holder.setText(R.id.guildNumber, "ID:" + item.userNumber + "  成员 " + item.memberCount)
    }
}
