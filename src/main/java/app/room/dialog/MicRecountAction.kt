package app.room.dialog

import app.userdata.UserInfoManager
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils
import kotlin.coroutines.Continuation

/** The recount row of the own seat's sheet: clears the score of the sheet's seat and its user (oneself), then closes the sheet. */
class MicRecountAction(
    private val dialog: MicControlDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = UserInfoManager.instance.loginUserInfo?.userInfo?.user_id ?: 0
        val response = dialog.micHelper?.cleanScore(dialog.roomInfo.room_id, dialog.position, userId)
        if (response != null && response.code == 200) {
            ToastUtils.show("麦位计数清除成功")
        } else {
            ToastUtils.show("麦位计数清除失败 ${response?.msg}")
        }
        dialog.dismiss()
    }
}
