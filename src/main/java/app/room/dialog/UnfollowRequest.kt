/*
 * Unfollows the user on the dialog's seat. On success it shows a confirmation and passes the
 * dialog's current userNum to updateUserNum; otherwise it shows the server message.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.executeRequest
import org.json.JSONObject
import toast.ToastUtils

/**
 * 取消关注
 */
suspend fun UnfollowRequest(dialog: VoiceRoomPersonalDialog) {
    val res = dialog.repository?.let {
        // The seat's user id must be non-null and numeric, or this throws.
        val p = JSONObject().apply { put("attention_id", dialog.seat.userId!!.toInt()) }
        executeRequest {
            it.unfollowCoroutine(p)
        }
    }
    // Also taken when the repository is null, because res is then null.
    if (res?.code != 200) {
        ToastUtils.show(res?.msg)
        return
    }
    ToastUtils.show("取消关注成功")
    dialog.updateUserNum(dialog.userNum)
}
