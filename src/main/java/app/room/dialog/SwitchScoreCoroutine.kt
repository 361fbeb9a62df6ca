/*
 * Switches seat-score counting for a MicCountDialog. The extension shows the loading dialog, sends
 * state 1 or 2 with initialCount to the repository, toasts the result and closes the dialog.
 * SwitchScoreCoroutine wraps that call as a suspend block that takes a scope.
 */
package app.room.dialog

import toast.showToast
import com.star.cosmo.common.bean.BaseResponse

suspend fun MicCountDialog.switchScore(isOn: Boolean) {
    val state = if (isOn) 1 else 2
    loadingDialog.show()
    val res: BaseResponse<String>? = repository?.switchScore(initialCount, countStatus = state)
    loadingDialog.dismiss()
    // Any code other than 200 toasts the server message. A null response, as from a null
    // repository, toasts the literal "null".
    val msg: String = if (res?.code == 200) {
        if (isOn) "打开麦位计数成功" else "关闭麦位计数成功"
    } else {
        (res?.msg ?: "null")
    }
    showToast(msg)
    dismiss()
}

/** RankActionListener kind 1: switches the dialog's seat scores to [isOn]'s state. */
class SwitchScoreCoroutine(
    private val isOn: Boolean,
    private val dialog: MicCountDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = dialog.switchScore(isOn)
}
