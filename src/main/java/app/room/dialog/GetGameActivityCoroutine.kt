/*
 * Fetches the game activity for the capsule dialog's act, then on the main thread dismisses the
 * loading reference and shows the server message.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.LoadingWeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtils

class GetGameActivityCoroutine(
    private val capsuleDialog: CapsuleToysDialog,
    private val reference: LoadingWeakReference
) {

    suspend operator fun invoke() {
        // 定义 response 变量并在 repository 不为 null 时赋值
        val response = capsuleDialog.repository?.getGameActivity(capsuleDialog.act)
        // 切换到主线程执行回调
        withContext(Dispatchers.Main) {
            reference.dismiss()
            // A null response also counts as failure, so the toast shows a null message.
            if (response?.code != 200 || response.data == null) {
                ToastUtils.show(response?.msg)
            }
        }
    }
}
