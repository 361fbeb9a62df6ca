/*
 * Builds a vertical stack of three row panels from layout attributes. Each row's panel, title,
 * subtitle and switch are kept in parallel lists, so the same index always means the same row. A
 * row without a title is still created but hidden, so the getters and setters for rows two and
 * three work on a card with fewer titles. Callers attach clicks to the panels and read or set the
 * switches or subtitles.
 */
package com.star.cosmo.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import symeili.top.aowu.R

/**
 * A card of up to three setting rows (one per title given in the layout: slv2_title1..3). Each row
 * shows its title and a subtitle at its end, or a switch there when slv2_switch is set; a row is
 * tapped through its panel.
 */
class SettingLayoutV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Filled together in init, one entry per row, so each list always holds three items.
     */
    private val panels = ArrayList<LinearLayout>()
    private val titles = ArrayList<TextView>()
    private val subTitles = ArrayList<TextView>()
    private val switches = ArrayList<SwitchCompat>()

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingLayoutV2)
        val names = listOf(a.getString(R.styleable.SettingLayoutV2_slv2_title1), a.getString(R.styleable.SettingLayoutV2_slv2_title2), a.getString(R.styleable.SettingLayoutV2_slv2_title3))
        // One flag covers the whole card: either every row shows a switch or every row shows a
        // subtitle.
        val withSwitch = a.getBoolean(R.styleable.SettingLayoutV2_slv2_switch, false)
        a.recycle()
        for (name in names) {
            val panel = LinearLayout(context)
            panel.orientation = HORIZONTAL
            panel.gravity = Gravity.CENTER_VERTICAL
            // Each row is 52dp tall whatever its text; for example, at density 3 that is 156 px.
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics).toInt()
            val title = TextView(context).apply { text = name; setTextColor(0xFF212121.toInt()); textSize = 15f }
            val subTitle = TextView(context).apply { setTextColor(0xFF616161.toInt()); textSize = 13f }
            val switch = SwitchCompat(context)
            panel.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            panel.addView(subTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            panel.addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            subTitle.visibility = if (withSwitch) View.GONE else View.VISIBLE
            switch.visibility = if (withSwitch) View.VISIBLE else View.GONE
            // A null title hides the row with GONE, so a card given two titles shows two rows with
            // no gap.
            panel.visibility = if (name == null) View.GONE else View.VISIBLE
            addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, height))
            panels.add(panel)
            titles.add(title)
            subTitles.add(subTitle)
            switches.add(switch)
        }
    }

    /**
     * Rows are addressed by fixed index, and a hidden row's panel is still returned.
     */
    fun getPanel1(): View = panels[0]
    fun getPanel2(): View = panels[1]
    fun getPanel3(): View = panels[2]

    fun getSwitchButton1(): SwitchCompat = switches[0]
    fun getSwitchButton2(): SwitchCompat = switches[1]
    fun getSwitchButton3(): SwitchCompat = switches[2]

    fun setSubTitle1(text: String?) { subTitles[0].text = text }
    fun setSubTitle2(text: String?) { subTitles[1].text = text }
    fun setSubTitle3(text: String?) { subTitles[2].text = text }

    /**
     * Only the third row's title can be changed after inflation.
     */
    fun setTitle3(text: String?) { titles[2].text = text }
}
