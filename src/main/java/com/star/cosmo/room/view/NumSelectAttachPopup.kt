package com.star.cosmo.room.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import symeili.top.aowu.R

/**
 * The gift counts to pick from, next to the count button; "其他数量" reports an empty count, for
 * which the panel asks for a number.
 */
class NumSelectAttachPopup(context: Context) : AttachPopupView(context) {
    private var listener: OnNumSelectListener? = null

    fun interface OnNumSelectListener {
        fun onNumConfirmed(num: String)
    }

    fun setOnSelectListener(listener: OnNumSelectListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.room_popup_num_select

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.ll_num)
        // Appending "" adds a last row. It shows the 其他数量 label and reports an empty count.
        for (num in COUNTS + "") {
            val row = TextView(context)
            row.text = num.ifEmpty { context.getString(R.string.gifts_other_num) }
            // Padding is in pixels, not dp.
            row.setPadding(40, 16, 40, 16)
            row.setOnClickListener { listener?.onNumConfirmed(num) }
            list.addView(row)
        }
    }

    companion object {
        private val COUNTS = listOf("1314", "520", "188", "99", "66", "10", "1")
    }
}
