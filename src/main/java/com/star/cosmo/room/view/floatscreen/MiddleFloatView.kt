package com.star.cosmo.room.view.floatscreen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import symeili.top.aowu.R

/**
 * The float screen's gift banner: the sender (avatar, name, levels), the receiver or the gift's
 * summary, the gift's picture and count.
 */
class MiddleFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        // Attached to this view, so the layout's views become this banner's children and need no
        // separate add.
        LayoutInflater.from(context).inflate(R.layout.room_view_middle_float, this, true)
    }
}
