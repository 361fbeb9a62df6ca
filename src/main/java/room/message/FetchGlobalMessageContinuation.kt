/*
 * Runs one fetch of global-channel history through the repository's request flow. A failure
 * becomes a toast, and the messages go to FetchGlobalMessageCollector.
 */
package room.message

import com.star.cosmo.room.ui.message.RoomMessageViewModel
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.catch

suspend fun RoomMessageViewModel.FetchGlobalMessageContinuation(refresh: Boolean) {
    repository.request<List<V2TIMMessage>> { repository.GlobalMessagesFetchContinuation(this) }
        .catch {
            FetchGlobalMessageErrorHandler(it)
        }.collect(FetchGlobalMessageCollector(refresh, this))
}
