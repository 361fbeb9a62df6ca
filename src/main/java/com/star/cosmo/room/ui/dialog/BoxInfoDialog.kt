package com.star.cosmo.room.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import symeili.top.aowu.R

/** What gift boxes are: a box sent opens for its receivers into one of its gifts. A tap closes it. */
class BoxInfoDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.room_dialog_box_info

    override fun onCreate() {
        super.onCreate()
        // A tap anywhere on the popup's view closes it.
        setOnClickListener { dismiss() }
    }
}
