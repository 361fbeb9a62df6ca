/*
 * A suspend block launched for the admin list's load-more. It fetches page viewModel.page of the
 * room's admins, advances the page, posts the mapped entries, and flags the end of the list when a
 * page comes back short.
 */
package di

import com.star.cosmo.room.ui.manager.ManagerSettingViewModel
import kotlinx.coroutines.CoroutineScope
import toast.ToastUtils

/** Loads the view model's next page of the room's admins; a short page ends the list. */
class LoadManagersBlock(
    private val viewModel: ManagerSettingViewModel,
    private val roomId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val res = viewModel.repository.getManagers(roomId, viewModel.page, PAGE_SIZE)
            // On any code other than 200 the page is not advanced, so the next load-more asks for
            // the same page again.
            if (res.code == 200) {
                val users = res.data?.list.orEmpty()
                viewModel.page += 1
                viewModel.managerList.postValue(ManagerSettingRepository.toEntities(users))
                // For example, 20 users means more may follow, while 7 users sets loadMoreState to
                // true. A total that is an exact multiple of 20 needs one more, empty page before
                // the end is flagged.
                if (users.size < PAGE_SIZE) viewModel.loadMoreState.postValue(true)
            } else {
                ToastUtils.show(res.msg)
            }
        } catch (e: Exception) {
            ToastUtils.show(e.message)
        }
    }

    /**
     * Sent as page_size and also used as the threshold for a short page, so the two always agree.
     */
    companion object {
        const val PAGE_SIZE = 20
    }
}
