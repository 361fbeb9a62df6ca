package app.common.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.click.ConfirmDialogConfig

/** The app's common dialogs. */
object DialogUtils {

    /** Shows [config] as a confirm dialog over [activity]; either button closes it. */
    @JvmStatic
    fun showConfirm(config: ConfirmDialogConfig, activity: Activity): AlertDialog {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(config.title)
            .setPositiveButton(config.confirmText, null)
            .setNegativeButton(config.cancelText, null)
            .create()
        // The buttons exist only after show(), so the listener is set afterwards.
        dialog.show()
        // This replaces the button's own handling; the dialog is dismissed first, then onConfirm
        // runs with the tapped button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            dialog.dismiss()
            config.onConfirm?.invoke(it)
        }
        return dialog
    }
}
