/*
 * Clears the score count on the seat the dialog points at, then reports the result code to the
 * listener and, when toast is set, shows a success or failure message. Seat index 0 means the host
 * seat; any other index is shifted down by one into the seat list.
 */
package app.room.dialog

import app.gift.RoomManager
import toast.ToastUtils

/**
 * 清除计分
 */
suspend fun CleanScoreRequest (
    seatManagerDialog: PayDialogFragment,
    listener: ((code: Int) -> Unit)?,
    toast: Boolean
) {
    // For example, seatIndex 3 reads seatList[2]; a null or non-numeric userId becomes 0.
    val targetUserId =  if (seatManagerDialog.seatIndex == 0) {
        RoomManager.getInstance().hostSeat.userId
    } else {
        RoomManager.getInstance().seatList[seatManagerDialog.seatIndex - 1].userId
    }?.toIntOrNull() ?: 0
    // When no user id resolves, no request is sent and the listener is not called.
    if (targetUserId == 0) return
    val response = seatManagerDialog.repository?.cleanScore(
        seatManagerDialog.room.room_id, seatManagerDialog.seatIndex, targetUserId
    )
    if (response?.code == 200) {
        listener?.invoke(200)
        if (toast) ToastUtils.show("麦位计数清除成功")
    } else {
        // 999 is reported when no response came back, for example when the repository is null.
        listener?.invoke(response?.code ?: 999)
        if (toast) ToastUtils.show("麦位计数清除失败 ${response?.msg}")
    }

}
