package com.star.cosmo.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A user's or room's pretty number ("靓号"), shown when there is one. */
class PrettyNumLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** Shows [number] when [show] and it is not empty, in [textSizeSp]; [color] (a colour int) when given. */
    fun setNumber(number: String?, show: Boolean?, textSizeSp: Int, color: Int?) {
        // A null show hides the label, as false does.
        visibility = if (show == true && !number.isNullOrEmpty()) VISIBLE else GONE
        // Text and size are set even while hidden; a null color keeps the current colour.
        text = number
        textSize = textSizeSp.toFloat()
        if (color != null) setTextColor(color)
    }
}
