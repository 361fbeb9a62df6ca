package com.star.cosmo.room.view.floatscreen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import symeili.top.aowu.R

/** The float screen's loudspeaker banner: the sender's avatar and name, and the text. */
class FloatLouderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        // Attached to this view, so the layout's views become this banner's children with no
        // separate add.
        LayoutInflater.from(context).inflate(R.layout.room_view_float_louder, this, true)
    }
}
