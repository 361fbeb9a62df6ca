/*
 * Binds the noble banner's pages from DataBean entries. The picture comes from a local drawable
 * id. The name and info line come from the loaded item when there is one, and otherwise from the
 * animation file name or a blank line.
 */
package ef

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.star.cosmo.business.data.DataBean
import com.youth.banner.adapter.BannerAdapter
import symeili.top.aowu.R

/** The noble banner: one page per rank with its picture, name, growth threshold and price. */
class NobleBannerAdapter(data: List<DataBean>) : BannerAdapter<DataBean, NobleBannerAdapter.Holder>(data) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_noble)
        val name: TextView = view.findViewById(R.id.tv_noble_name)
        val info: TextView = view.findViewById(R.id.tv_noble_info)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.business_item_noble_banner, parent, false))

    override fun onBindView(holder: Holder, data: DataBean, position: Int, size: Int) {
        // data.img is used as a drawable resource id.
        holder.image.setImageResource(data.img)
        // Without a loaded item, the name falls back to the svga file name minus its suffix; for
        // example, "duke.svga" becomes "duke".
        holder.name.text = data.item?.name ?: data.svga.removeSuffix(".svga")
        val item = data.item
        // The info line stays blank until the item is present. The string's two format arguments
        // are the growth value followed by the price.
        holder.info.text = if (item == null) "" else
            holder.itemView.context.getString(R.string.business_noble_info, item.growth_value, item.price)
    }
}
