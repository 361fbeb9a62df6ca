/*
 * Handles child taps in the guild member search list. A remove tap asks for confirmation, then
 * records the member on the screen, shows its loading view and asks the screen's view model to
 * drop that member from the current guild.
 */
package items

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.mine.bean.GuildItem
import com.star.cosmo.mine.bean.GuildMemberInfo
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity
import symeili.top.aowu.R

/** A found member's remove button: after a confirm, the member is removed from the guild. */
class GuildMemberItemClickListener(private val activity: GuildMemberSearchActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on any other child view are ignored.
        if (view.id != R.id.remove) return
        // The list's items must be GuildMemberInfo, or the cast throws.
        val member = adapter.data[position] as GuildMemberInfo
        AlertDialog.Builder(activity)
            .setMessage("确定将 ${member.nickname} 移出公会吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                activity.selectedMember = member
                activity.loadingView.toggleVisibility(true)
                // The screen's guildItem must already hold a GuildItem; its guildId and the
                // member's userId identify the removal.
                activity.getViewModel().removeMember((activity.guildItem.value as GuildItem).guildId, member.userId)
            }.show()
    }
}
