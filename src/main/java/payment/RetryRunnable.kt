package payment

import app.room.dialog.GamePurchaseCoinDialog
import app.room.dialog.GameSingingDialog
import app.room.dialog.GameSingingOpenBox
import kotlinx.coroutines.CoroutineScope

/**
 * After a box opening refused for too few points: opens the point purchase sheet of the singing
 * sheet's activity; closing the purchase sheet reloads the singing sheet. The kind and the scope
 * that posted it are kept as its callers hand them.
 */
class RetryRunnable(
    private val dialog: GameSingingDialog,
    val kind: Int,
    val scope: CoroutineScope,
) : Runnable {
    override fun run() {
        // The error callback wraps the singing sheet, and that is how closing the purchase sheet
        // reloads it.
        val sheet = GamePurchaseCoinDialog(dialog.activityId, GameSingingOpenBox.GameSingingErrorCallback(dialog))
        sheet.show(dialog.parentFragmentManager, sheet.tag)
    }
}
