package com.star.cosmo.square.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.loadImage
import imageviewer.ImageSelector
import symeili.top.aowu.R

/** A moment's pictures in a grid, a play mark on each of a video; each view is handed to [imageSelector] for the viewer. */
class ImagesAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.square_item_image) {
    var isVideoType = false
    var imageSelector: ImageSelector? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.ivImage)
        image.loadImage(item)
        // Every cell of a video moment gets the play mark.
        holder.setGone(R.id.play, !isVideoType)
        // The position links each view to its place in the list for the viewer.
        imageSelector?.observe(holder.layoutPosition, image)
    }
}
