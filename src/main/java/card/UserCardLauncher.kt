package card

import app.userdata.UserDataManager
import toast.ToastUtils

/**
 * Opens the in-room card of a user: the user's profile is loaded through [manager]. The card itself
 * (J-ROOM-USERCARD) is not in the build yet, so the user's name is shown meanwhile.
 */
object UserCardLauncher {
    @JvmStatic
    fun show(userId: String, manager: UserDataManager, userIds: List<String>, single: Boolean) {
        manager.loadUserInfoList(userIds, { users ->
            users.firstOrNull { it.userId == userId }?.let { ToastUtils.show(it.userName ?: userId) }
        }, single)
    }
}
