/*
 * Wraps a loading dialog so callers can show and hide it without holding their activity strongly.
 * show builds the dialog once from the activity and reuses it afterwards, while dismiss and
 * isShowing act on whichever dialog exists. Once onDestroy clears the reference, show does
 * nothing.
 */
package com.star.cosmo.common.ktx

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * A loading dialog over an activity, held weakly so it never keeps a finished activity alive;
 * the dialog is made on the first [show].
 */
class LoadingWeakReference(activity: Activity, private val message: String) {
    private val activityRef = WeakReference(activity)
    private var dialog: Dialog? = null

    fun show() {
        val activity = activityRef.get() ?: return
        // No dialog is built or shown over an activity that is finishing or already destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        val d = dialog ?: Dialog(activity).also { created ->
            val content = LinearLayout(activity)
            content.orientation = LinearLayout.VERTICAL
            content.gravity = Gravity.CENTER
            content.addView(ProgressBar(activity))
            if (message.isNotEmpty()) content.addView(TextView(activity).apply { text = message })
            created.setContentView(content)
            // Back presses and taps outside do not close it; dismiss does.
            created.setCancelable(false)
            dialog = created
        }
        if (!d.isShowing) d.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun onDestroy() {
        dismiss()
        dialog = null
        activityRef.clear()
    }
}
