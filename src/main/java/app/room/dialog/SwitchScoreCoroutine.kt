package app.room.dialog

import app.util.toast
import com.star.cosmo.common.bean.BaseResponse

suspend fun CountMicDialog.switchScore(isOn: Boolean) {
    // The server takes 1 for on and 2 for off.
    val state = if (isOn) 1 else 2
    loadingDialog.value.show()
    val res: BaseResponse? = repository?.switchScore(initialCount, countStatus = state)
    loadingDialog.value.dismiss()
    // Only code 200 counts as success. A null response shows the literal text "null".
    val msg: String = if (res?.code == 200) {
        if (isOn) "打开麦位计数成功" else "关闭麦位计数成功"
    } else {
        (res?.msg ?: "null")
    }
    toast(msg)
    // The dialog closes whether the call succeeds or fails.
    dismiss()
}
