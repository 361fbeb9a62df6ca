package images

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import symeili.top.aowu.R

/** The picked pictures (or video) of a moment being written, in a grid; the "add" entry opens the picker. */
class LocalImagesAdapter : BaseQuickAdapter<LocalImage, BaseViewHolder>(R.layout.square_item_image) {

    override fun convert(holder: BaseViewHolder, item: LocalImage) {
        val image = holder.getView<ImageView>(R.id.ivImage)
        // The add entry shows the platform's plus icon instead of a picked file.
        if (item.isAddButton) image.setImageResource(android.R.drawable.ic_input_add) else image.setImageURI(item.uri)
        // The play mark shows only on videos; elsewhere it is gone and takes no space.
        holder.setGone(R.id.play, !item.isVideo)
    }

    /** Shows [items] in place of the current entries. */
    fun setItems(items: List<LocalImage>) = setList(items)
}
