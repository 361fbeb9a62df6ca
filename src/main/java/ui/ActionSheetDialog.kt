/*
 * A bottom sheet built in code. setItems fills a white vertical LinearLayout with one text row per
 * item and a last cancel row. Tapping an item row closes the dialog and reports the row's index to
 * onItemClickListener.
 */
package ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import symeili.top.aowu.R

/** A sheet of actions at the bottom of the screen, one row per item, with a cancel row. */
class ActionSheetDialog(context: Context) : Dialog(context) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, list: List<String>)
    }

    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    init {
        setContentView(content)
        // The window spans the full width, is only as tall as its rows, and sits at the bottom
        // edge.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.CommonIOSAnimStyle)
    }

    fun setItems(items: List<String>) {
        // Clearing first lets setItems be called again without stacking rows. For example, two
        // items give three rows, with cancel last.
        content.removeAllViews()
        items.forEachIndexed { position, item ->
            content.addView(row(item) {
                dismiss()
                // The listener gets the same list passed to setItems, so list[position] is the
                // tapped text.
                onItemClickListener?.onItemClick(position, items)
            })
        }
        content.addView(row(context.getString(R.string.profile_cancel)) { dismiss() })
    }

    private fun row(text: String, onClick: () -> Unit): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        setTextColor(Color.rgb(0x22, 0x22, 0x22))
        // Each row is 52 dp tall: the pixel height is 52 times the screen density, for example 156
        // px at density 3.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * resources.displayMetrics.density).toInt())
        setOnClickListener { onClick() }
    }
}
