/*
 * Sends a room setting update for the dialog's room, reports the outcome in a toast and then
 * closes the dialog whatever the result. The wrapper class lets the same work run as a suspend
 * block given a CoroutineScope, which it does not use.
 */
package app.room.dialog

import toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Takes the room's password off from the settings sheet (VoiceRoomConfigDialog is RoomConfigDialog). */
class ClearPasswordCoroutine(
    private val dialog: RoomConfigDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clearPasswordCoroutine(dialog)
}

suspend fun clearPasswordCoroutine(dialog: RoomConfigDialog) {
    val response = dialog.roomInfo?.let { info ->
        dialog.emojiLoader?.updateRoomSetting(
            roomId = info.room_id,
            voiceRoomName = "99999999"
        )
    }
    if (response != null && response.code == 200) {
        ToastUtils.show("密码清空成功")
    } else {
        ToastUtils.show(response?.msg)
    }
    dialog.dismiss()
}
