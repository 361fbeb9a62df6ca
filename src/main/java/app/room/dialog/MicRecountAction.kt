package app.room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The recount row of the own seat's sheet: clears the score of the sheet's seat and its user (oneself), then closes the sheet. */
class MicRecountAction(
    private val dialog: MicControlDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The sheet closes whatever the outcome. The toast from clearOwnSeatScore is the only report
     * of success or failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        clearOwnSeatScore(dialog.micHelper, dialog.roomInfo.room_id, dialog.position)
        dialog.dismiss()
    }
}
