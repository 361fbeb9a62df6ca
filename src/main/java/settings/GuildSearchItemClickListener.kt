package settings

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.mine.bean.GuildItem
import com.star.cosmo.mine.ui.settings.GuildSearchActivity
import symeili.top.aowu.R

/** Choosing a found guild: its place in the handed-in list becomes the selection, and the search closes. */
class GuildSearchItemClickListener(private val activity: GuildSearchActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the row's apply button picks a guild; other child clicks are ignored.
        if (view.id != R.id.apply) return
        val item = adapter.data[position] as GuildItem
        // The index is taken in the full guild list, not the filtered rows. A missing list, or an
        // item not in it, leaves -1.
        GuildSearchActivity.selectedIndex = GuildSearchActivity.guildList?.indexOf(item) ?: -1
        activity.finish()
    }
}
