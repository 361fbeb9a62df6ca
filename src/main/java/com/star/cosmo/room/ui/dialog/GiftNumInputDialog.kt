package com.star.cosmo.room.ui.dialog

import android.content.Context
import android.widget.EditText
import app.room.dialog.GiftNumEditorActionListener
import com.lxj.xpopup.core.BottomPopupView
import symeili.top.aowu.R

/** Asks for a gift count; the keyboard's send hands a number above 0 to [callback] and closes it. */
class GiftNumInputDialog(context: Context) : BottomPopupView(context) {
    /**
     * A plain field with no accessors, so Java code reads and writes it directly.
     */
    @JvmField
    var callback: ((String) -> Unit)? = null

    fun setOnClick(callback: (String) -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.room_dialog_gift_num_input

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_num)
        input.setOnEditorActionListener(GiftNumEditorActionListener(input, this))
        // Focus goes to the count field at once, so typing starts there.
        input.requestFocus()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
