/*
 * Gives every instance a translucent pill look in init. This runs after the XML attributes are
 * applied, so it replaces any background or padding set there.
 */
package com.star.cosmo.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text on a rounded background (a tag). */
class RoundedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        background = GradientDrawable().apply {
            cornerRadius = 12 * resources.displayMetrics.density
            setColor(0x33FFFFFF)
        }
        val pad = (8 * resources.displayMetrics.density).toInt()
        // Vertical padding is a quarter of the horizontal: 8dp at the sides, 2dp at top and
        // bottom.
        setPadding(pad, pad / 4, pad, pad / 4)
    }
}
