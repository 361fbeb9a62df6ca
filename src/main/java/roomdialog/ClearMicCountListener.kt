package roomdialog

import androidx.lifecycle.lifecycleScope
import app.click.CommonDialog
import app.room.dialog.MicCountDialog
import app.room.dialog.cleanScoreCoroutine
import kotlinx.coroutines.launch

/** The confirm of clearing the room's seat scores: confirmed, the mic-count sheet clears them. */
class ClearMicCountListener(private val dialog: MicCountDialog) : CommonDialog.ClickListener {
    override fun negativeClick() {
    }

    override fun positiveClick() {
        // This runs in the sheet's lifecycle scope, so the clearing is cancelled if the sheet is
        // destroyed first.
        dialog.lifecycleScope.launch { cleanScoreCoroutine(dialog) }
    }
}
