/*
 * Sends the unset-admin request with flag 0, then either posts the refresh event or shows the
 * server's message.
 */
package di

import com.star.cosmo.room.ui.manager.ManagerSettingViewModel
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils

/** Unsets a room admin; on success the admin screen reloads its list. */
class UnsetManagerBlock(
    private val viewModel: ManagerSettingViewModel,
    private val roomId: Int,
    private val userId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = viewModel.repository.setRoomAdmin(roomId, userId, 0)
            // The list is not edited here; the change shows only once something observing
            // refreshEvent reloads the list.
            if (res.code == 200) viewModel.refreshEvent.postValue(true) else ToastUtils.show(res.msg)
        } catch (e: Exception) {
            ToastUtils.show(e.message)
        }
    }
}
