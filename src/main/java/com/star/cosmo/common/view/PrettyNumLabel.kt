package com.star.cosmo.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** Shows an ID: a pretty number stands out in gold, a plain one in grey. */
class PrettyNumLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setNumber(number: String?, pretty: Boolean?, textSizeSp: Int, color: Int?) {
        text = "ID:" + (number ?: "")
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
        setTextColor(color ?: if (pretty == true) Color.rgb(0xD4, 0xA0, 0x17) else Color.GRAY)
    }
}
