/*
 * Reloads the room info for the room settings sheet from the server and sets the lock label to
 * match. The wrapper class lets this run as a coroutine block that takes a scope.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.RoomInfoBean
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the room's info for the settings sheet (VoiceRoomConfigDialog is RoomConfigDialog). */
class RoomInfoCoroutine(
    private val dialog: RoomConfigDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.roomInfoCoroutine()
}

suspend fun RoomConfigDialog.roomInfoCoroutine() {
    var res: BaseResponse<RoomInfoBean>? = null
    // Without a room or a loader no request is made, so res stays null and the error toast is
    // shown instead.
    if (roomInfo!=null && emojiLoader!=null){
        val repository = emojiLoader!!
        val params = JSONObject().put("room_id", roomInfo!!.room_id)
        res = executeRequest { repository.getRoomInfoCoroutine(params) }
    }
    if (res != null && res.code == 200) {
        roomInfo = res.data
        // A room that needs a password offers unlock; otherwise it offers lock.
        binding.tvLock.setText(if (roomInfo!=null && roomInfo!!.is_need_pwd) R.string.room_unlock
        else R.string.room_lock)
    } else {
        ToastUtils.showError("出现了一些异常 " + res?.msg)
    }
}
