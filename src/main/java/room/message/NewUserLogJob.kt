package room.message

import com.star.cosmo.room.ui.message.RoomMessageViewModel
import kotlinx.coroutines.flow.catch

suspend fun newUserLogJob(viewModel: RoomMessageViewModel, pageRequestIndex: Int) {
    viewModel.repository.request(
        newUserLogRequest(
            viewModel.repository,
            pageRequestIndex = pageRequestIndex,
        ),
    ).catch {
        viewModel.toastText.value = "网络异常"
        it.printStackTrace()
        // A failed page ends load-more (as does a non-200 reply) until the next page-1 reload, so the
        // footer does not retry at once and skip pages.
        viewModel.newUsersResult.value = Pair(true, viewModel.pendingMessages)
    }.collect {
        if (it.code == 200) {
            // Page 1 replaces the shared list; later pages append to it.
            if (pageRequestIndex == 1) {
                viewModel.pendingMessages.clear()
            }
            // A success response without a list adds nothing.
            viewModel.pendingMessages.addAll(it.data?.list.orEmpty())
            // A missing is_ended counts as ended, which stops further load-more.
            viewModel.newUsersResult.value = Pair(it.data?.is_ended ?: true, viewModel.pendingMessages)
        } else {
            viewModel.toastText.value = it.msg
            viewModel.newUsersResult.value = Pair(true, viewModel.pendingMessages)
        }
    }
}
