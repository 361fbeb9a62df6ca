/*
 * Shows a loading view around the settings call. The dialog closes only on code 200; otherwise the
 * server's message is shown.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.toggleVisibility
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils
import kotlin.coroutines.Continuation

/** Locks the room of [dialog] with the password entered (v1/room/updateRoomSetting). */
class SetPasswordCoroutine(
    private val dialog: ChangePasswordDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.loadingDialog.toggleVisibility(true)
        // A null repository gives a null response, which takes the failure branch and leaves the
        // dialog open.
        val response = dialog.repository?.updateRoomSetting(dialog.info.room_id, dialog.password)
        dialog.loadingDialog.toggleVisibility(false)
        if (response?.code == 200) {
            ToastUtils.show("房间已上锁")
            dialog.dismiss()
        } else {
            ToastUtils.show(response?.msg)
        }
    }
}
