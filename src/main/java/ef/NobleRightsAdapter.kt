/*
 * Fills each noble right's grid cell with its icon, title and description.
 */
package ef

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.business.data.RightBean
import android.widget.ImageView
import symeili.top.aowu.R

/** The grid of noble rights: icon, name and line of each. */
class NobleRightsAdapter : BaseQuickAdapter<RightBean, BaseViewHolder>(R.layout.business_item_noble_right) {
    override fun convert(holder: BaseViewHolder, item: RightBean) {
        // enable picks the selected icon, otherwise the unselected one; both are drawable ids.
        holder.getView<ImageView>(R.id.iv_right).setImageResource(if (item.enable) item.selectedIcon else item.unselectedIcon)
        holder.setText(R.id.tv_right_title, item.title)
        holder.setText(R.id.tv_right_desc, item.desc)
    }
}
