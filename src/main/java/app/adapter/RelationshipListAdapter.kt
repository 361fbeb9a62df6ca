/*
 * Binds each visit into a row with the avatar, the nickname and a time label whose wording depends
 * on the tab. Avatar taps go to the adapter's child-click listener.
 */
package app.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.mine.bean.VisitorData
import symeili.top.aowu.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A visit log: who (tab 0, visitors) or whose profile (tab 1, footprints), and when. */
class RelationshipListAdapter(private val tabIndex: Int) :
    BaseQuickAdapter<VisitorData, BaseViewHolder>(R.layout.mine_item_visitor), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.avatar)
    }

    override fun convert(holder: BaseViewHolder, item: VisitorData) {
        holder.getView<ImageView>(R.id.avatar).load(item.avatar) { placeholder(R.mipmap.common_default_avatar) }
        holder.setText(R.id.nickname, item.nickname)
        // visitTime is in seconds. The multiply by a Long gives milliseconds, which are formatted
        // in the device's default time zone.
        val time = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(item.visitTime * 1000L))
        // Tab 0 reads as a visit; any other tab reads as a viewed profile.
        holder.setText(R.id.time, if (tabIndex == 0) "$time 来访" else "$time 看过TA")
    }
}
