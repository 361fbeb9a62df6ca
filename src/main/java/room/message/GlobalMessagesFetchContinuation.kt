/*
 * Suspends until the IM SDK's callback answers a group history query, then emits the returned list
 * into the given flow collector.
 */
package room.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RoomMessageRepository.GlobalMessagesFetchContinuation(collector : FlowCollector<List<V2TIMMessage>>) {
    collector.emit(
        suspendCancellableCoroutine<List<V2TIMMessage>> { continuation ->
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(
                "@TGS#_WorldChannel",
                130,
                message,
                MessageFetchCallback(this, continuation)
            )
            continuation.invokeOnCancellation {
            }
        }
    )
}
