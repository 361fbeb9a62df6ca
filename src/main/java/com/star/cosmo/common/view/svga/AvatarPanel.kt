package com.star.cosmo.common.view.svga

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/** A user's avatar with room for the frame worn around it. */
class AvatarPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The avatar fills the panel, cropped to keep its aspect; added first, it sits under any child
     * added later.
     */
    val avatar: ImageView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
