package app.room.dialog

import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils
import kotlin.coroutines.Continuation

/**
 * Switches the room's mode (v1/room/startPK): 1 back to party, 2 to PK with its two durations.
 * On success [onResult] gets the reply's code; else the reply's message shows.
 */
class RequestModeCoroutine(
    private val dialog: RoomConfigDialog,
    private val roomId: Int,
    private val mode: Int,
    private val firstValue: Int,
    private val secondValue: Int,
    private val onResult: ((Int) -> Any?)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null emojiLoader gives no reply, and the toast then shows a null message.
        val response = dialog.emojiLoader?.startPk(roomId, mode, firstValue, secondValue)
        if (response?.code == 200) {
            // onResult is only ever called with 200, since every other code goes to the toast.
            onResult?.invoke(response.code)
        } else {
            ToastUtils.show(response?.msg)
        }
    }
}
