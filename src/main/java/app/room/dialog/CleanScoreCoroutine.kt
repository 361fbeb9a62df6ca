/*
 * Sends a clean-score request with seat and type set to -1, showing a loading dialog meanwhile and
 * a toast for success or failure.
 */
package app.room.dialog

import toast.ToastUtils

suspend fun cleanScoreCoroutine(dialog: MicCountDialog) {
    dialog.loadingDialog.show()
    val response = dialog.repository?.cleanScore(
        roomId = dialog.initialCount,
        seatNum = -1,
        type = -1
    )
    dialog.loadingDialog.dismiss()
    if (response != null && response.code == 200) {
        ToastUtils.show("麦位计数清除成功")
    } else {
        ToastUtils.show("麦位计数清除失败 ${response?.msg}")
    }
}
