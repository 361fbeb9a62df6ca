/*
 * Paints its text with a gradient shader spanning the view's current width. The shader is rebuilt
 * whenever the size changes, so the gradient always runs edge to edge.
 */
package com.star.cosmo.common.view.gradienttext

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text drawn in a gold gradient from left to right. */
class GradientTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shader is set on the text paint, so it colours the glyphs, not the background. CLAMP
        // holds the end colours beyond the gradient's ends.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, 0xFFFFF1C1.toInt(), 0xFFE0A84E.toInt(), Shader.TileMode.CLAMP)
    }
}
