package eh

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.mine.bean.ConfigsByCategoryBean
import symeili.top.aowu.R

/** The row of gift boxes above the backpack's gifts: each box's name. */
class ConfigAdapter : BaseQuickAdapter<ConfigsByCategoryBean.BoxConfig, BaseViewHolder>(R.layout.mine_item_box_config) {
    override fun convert(holder: BaseViewHolder, item: ConfigsByCategoryBean.BoxConfig) {
        // Only the box's name is bound here.
        holder.setText(R.id.tv_name, item.name)
    }
}
