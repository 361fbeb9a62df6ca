package app.room.dialog

import com.blankj.utilcode.util.Utils
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastUtils
import kotlin.coroutines.Continuation

// The jobs of the seated user's sheet (PayDialogFragment). [completion] is the caller's continuation slot, unused.

/** Takes the seat's user off the seat ("抱下麦") in the voice room; [callback] hears 0 when done. */
class HoldDownSeatJob(
    private val dialog: PayDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val callback: ((Int) -> Unit)?,
    private val allowed: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When not allowed, nothing is done and [callback] is never called.
        if (!allowed) return
        // This acts on the seat of the sheet's user. The voice room's answer reaches [callback]
        // through HugActionCallback.
        TRTCVoiceRoom.sharedInstance(Utils.getApp()).kickSeat(true, dialog.seatIndex, HugActionCallback(callback))
    }
}

/** Mutes the seat's mic (mike_status 2) or releases it (3) (v1/seat/setMike); the room is told. */
class SwitchStateJob(
    private val dialog: PayDialogFragment,
    private val status: Int,
    private val muted: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = dialog.repository ?: return
        val body = JSONObject().put("room_id", dialog.room.room_id).put("to_user_id", dialog.userId).put("mike_status", status)
        // A request that throws is handled the same way as a failed one.
        val response = runCatching { SetMikeRequest(repository, body)() }.getOrNull()
        if (response?.code != 200) {
            ToastUtils.show(response?.msg)
            return
        }
        // [muted] holds the state before this call. True means the mic was muted and is now
        // released.
        ToastUtils.show(if (muted) "已解除禁麦" else "已禁麦")
        // The sheet closes only on success, so after a failure it stays open for another try.
        dialog.dismiss()
    }
}

/** Makes the seat's user an admin of the room, or unmakes them (v1/room/setRoomAdmin). */
class DialogLoadCoroutine(
    private val dialog: PayDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = dialog.repository ?: return
        val body = JSONObject().put("room_id", dialog.room.room_id).put("to_user_id", dialog.userId)
            .put("is_set_admin", if (dialog.isAdmin) 0 else 1)
        val response = runCatching { setRoomAdminCall(repository, body) }.getOrNull()
        if (response?.code != 200) {
            ToastUtils.show(response?.msg)
            return
        }
        // isAdmin still holds the old state here, so the message names the change just made.
        ToastUtils.show(if (dialog.isAdmin) "已取消管理" else "已设为管理")
        dialog.dismiss()
    }
}
