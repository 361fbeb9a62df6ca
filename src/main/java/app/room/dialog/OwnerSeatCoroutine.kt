package app.room.dialog

import app.userdata.UserInfoManager
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils
import kotlin.coroutines.Continuation

/** The recount row of the owner's seat sheet: clears the score of the host seat (0) and its user, then closes the sheet. */
class OwnerSeatCoroutine(
    private val dialog: OwnerSeatDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Seat 0 is the host seat. The sheet closes whether or not the clear worked.
        clearOwnSeatScore(dialog.presenter, dialog.roomInfo.room_id, 0)
        dialog.dismiss()
    }
}

/** Clears the score of one's own seat ([seat]) in the room, and tells how it went (the owner's and the own seat's recount rows). */
internal suspend fun clearOwnSeatScore(repository: RoomCommonRepository?, roomId: Int, seat: Int) {
    // With no logged-in user, 0 is sent as the user id.
    val userId = UserInfoManager.instance.loginUserInfo?.userInfo?.user_id ?: 0
    // A null repository or a failed call leaves response null. The failure toast then renders the
    // message as "null".
    val response = repository?.cleanScore(roomId, seat, userId)
    if (response != null && response.code == 200) {
        ToastUtils.show("麦位计数清除成功")
    } else {
        ToastUtils.show("麦位计数清除失败 ${response?.msg}")
    }
}
