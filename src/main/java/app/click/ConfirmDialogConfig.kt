package app.click

import android.view.View

/** What a confirm dialog shows and does: its title, the two button texts and the confirm action. */
class ConfirmDialogConfig {
    /**
     * All three texts start empty; DialogUtils.showConfirm passes them to the buttons as they are.
     */
    @JvmField
    var title: String = ""

    @JvmField
    var confirmText: String = ""

    @JvmField
    var cancelText: String = ""

    /** Runs with the confirm button when it is tapped; cancelling runs nothing. */
    @JvmField
    var onConfirm: ((View) -> Unit)? = null
}
