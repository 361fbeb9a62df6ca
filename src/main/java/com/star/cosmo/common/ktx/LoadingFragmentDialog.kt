package com.star.cosmo.common.ktx

import androidx.fragment.app.FragmentActivity

/** A loading dialog with a message over an activity, until [dismiss]. */
class LoadingFragmentDialog(private val activity: FragmentActivity) {
    private var msg: String = ""
    private var loading: LoadingWeakReference? = null

    fun setMsg(msg: String) {
        this.msg = msg
    }

    /**
     * The message is read when the dialog is built, so setMsg after show changes only the next
     * show.
     */
    fun show() {
        loading = LoadingWeakReference(activity, msg).also { it.show() }
    }

    fun dismiss() {
        loading?.onDestroy()
        loading = null
    }
}
