package app.room.dialog

import toast.showToast
import com.star.cosmo.common.bean.BaseResponse

suspend fun MicCountDialog.switchScore(isOn: Boolean) {
    // The server takes 1 for on and 2 for off.
    val state = if (isOn) 1 else 2
    loadingDialog.show()
    val res: BaseResponse<String>? = repository?.switchScore(initialCount, countStatus = state)
    loadingDialog.dismiss()
    // Only code 200 counts as success. A null response shows the literal text "null".
    val msg: String = if (res?.code == 200) {
        if (isOn) "打开麦位计数成功" else "关闭麦位计数成功"
    } else {
        (res?.msg ?: "null")
    }
    showToast(msg)
    // The dialog closes whether the call succeeds or fails.
    dismiss()
}
