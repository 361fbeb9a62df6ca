/*
 * Shows a two-button AlertDialog for the message given at construction; the negative button only
 * closes it, and the positive one calls the callback.
 */
package app.relation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks the user to confirm [message]; [callback] runs on "确定". */
class ConfirmDialog(private val message: String, private val callback: Callback) : DialogFragment() {

    fun interface Callback {
        fun onClick()
    }

    /**
     * Built whenever the fragment makes its dialog, from the message and callback held in the
     * fields.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> callback.onClick() }
            .create()
}
