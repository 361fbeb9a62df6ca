package com.star.cosmo.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A small label with the user's gender sign (and age when known), blue for male, pink for female. */
class GenderLevelLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** [sex] 1 male, 2 female, else not shown. */
    fun setGender(sex: Int, age: Int = 0) {
        visibility = if (sex == 1 || sex == 2) VISIBLE else GONE
        // Any sex but 1 takes the female colour and sign; when sex is neither 1 nor 2, the label
        // is gone anyway.
        setBackgroundColor(if (sex == 1) Color.rgb(0x4A, 0x90, 0xE2) else Color.rgb(0xF0, 0x6E, 0xAA))
        setTextColor(Color.WHITE)
        // An age of 0 or less is left out: "♂ 25", or just "♀".
        text = (if (sex == 1) "♂" else "♀") + if (age > 0) " $age" else ""
    }
}
