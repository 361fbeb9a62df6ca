/*
 * Lists rank periods as tappable rows in a popup attached to an anchor view and passes the chosen
 * period's numeric type to the callback set by setCallback.
 */
package com.star.cosmo.room.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import symeili.top.aowu.R

/** The periods of a room rank, shown at the rank's period label; a choice reports its date type (2 today ... 6 last week). */
class RankSelectAttachPopup(context: Context) : AttachPopupView(context) {
    private var callback: OnSelectListener? = null

    fun interface OnSelectListener {
        fun onClick(type: Int)
    }

    fun setCallback(callback: OnSelectListener) {
        this.callback = callback
    }

    /**
     * The layout must hold a LinearLayout with id ll_period, which onCreate fills.
     */
    override fun getImplLayoutId(): Int = R.layout.room_popup_rank_select

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.ll_period)
        // Rows follow PERIODS order, so the fourth row, 昨日, reports 5; with no callback set a tap
        // does nothing.
        PERIODS.forEach { (type, name) ->
            val row = TextView(context)
            row.text = name
            row.setPadding(40, 16, 40, 16)
            row.setOnClickListener { callback?.onClick(type) }
            list.addView(row)
        }
    }

    companion object {
        private val PERIODS = listOf(2 to "今日", 3 to "本周", 4 to "本月", 5 to "昨日", 6 to "上周")
    }
}
