package card

import androidx.fragment.app.FragmentActivity
import app.room.dialog.VoiceRoomPersonalDialog
import app.userdata.UserDataManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.star.cosmo.room.bean.SeatBean

/**
 * Opens the in-room card of a user ([VoiceRoomPersonalDialog]) over the top screen, once the
 * user's profile is loaded through [manager].
 */
object UserCardLauncher {
    @JvmStatic
    fun show(userId: String, manager: UserDataManager, userIds: List<String>, single: Boolean) {
        // When the loaded list lacks userId, no card opens.
        manager.loadUserInfoList(userIds, { users ->
            val user = users.firstOrNull { it.userId == userId } ?: return@loadUserInfoList
            // The card is shown on the UI thread, whatever thread the load replies on.
            ThreadUtils.runOnUiThread {
                // With no FragmentActivity on top, the card is dropped silently.
                val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return@runOnUiThread
                val card = VoiceRoomPersonalDialog(SeatBean(userId = userId, userName = user.userName, userAvatar = user.userAvatar))
                card.show(activity.supportFragmentManager, card.tag)
            }
        }, single)
    }
}
