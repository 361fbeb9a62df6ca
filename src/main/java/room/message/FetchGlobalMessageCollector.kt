/*
 * Turns one fetched page of IM messages into message entities. On refresh it hands them to
 * RoomMessageListTypeOneObserver, otherwise to RoomMessageListTypeThreeObserver.
 */
package room.message

import com.star.cosmo.room.bean.MessageEntity
import com.star.cosmo.room.ui.message.RoomMessageViewModel
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.FlowCollector

class FetchGlobalMessageCollector<T>(
    private val refresh: Boolean,
    private val viewModel: RoomMessageViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flow is typed T, but a List<V2TIMMessage> is expected here, so any value that is not
        // a List fails with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        RoomMessageViewModel.loadMessageEntities(value as List<V2TIMMessage>,
            (if (refresh) RoomMessageListTypeOneObserver(viewModel) else RoomMessageListTypeThreeObserver(
                viewModel
            )) as (List<MessageEntity>?) -> Unit
        )
    }
}
