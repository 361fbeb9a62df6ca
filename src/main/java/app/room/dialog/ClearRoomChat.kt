/*
 * Clears a room's public-screen chat through the dialog's repository, then hides the loading view,
 * shows a toast with the outcome and dismisses the dialog.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.toggleVisibility
import toast.ToastUtils
import org.json.JSONObject

class ClearRoomChat(private val dialog: PublicScreenDialog) {

    suspend fun run() {
        val repository = dialog.repository
        // With no repository the request is skipped, and the null response falls through to the
        // failure toast with a null message.
        val response = if (repository == null) {
            null
        } else {
            val params = JSONObject().apply { put("room_id", dialog.room.room_id) }
            executeRequest { clearRoomChatRequest(repository, params) }
        }
        dialog.loadingView.toggleVisibility(false)
        if (response != null && response.code == 200) {
            ToastUtils.show("清除屏幕成功")
        } else {
            ToastUtils.show(response?.msg)
        }
        dialog.dismiss()
    }
}
