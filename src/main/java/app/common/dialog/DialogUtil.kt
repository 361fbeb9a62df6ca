/*
 * Shows a dialog fragment over an activity, tagged with the dialog's simple class name.
 */
package app.common.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows dialog fragments over an activity. */
object DialogUtil {
    @JvmStatic
    fun show(dialog: DialogFragment, activity: FragmentActivity) {
        // Showing after the activity has finished or saved its state would fail, so the dialog is
        // skipped without notice.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}
