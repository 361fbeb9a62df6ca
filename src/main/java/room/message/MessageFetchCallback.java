/*
 * Bridges a V2TIM message-list callback to a suspended coroutine: whichever of onError or
 * onSuccess fires resumes the continuation, so the caller receives a list either way. Errors are
 * logged under the repository's tag and become an empty list. A success first records its last
 * message on the repository, then resumes with the full list.
 */
package room.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class MessageFetchCallback implements V2TIMValueCallback<List<V2TIMMessage>> {

    public final CancellableContinuation<List<V2TIMMessage>> continuation;
    public final RoomMessageRepository presenter;

    public MessageFetchCallback(RoomMessageRepository roomMessageRepository, CancellableContinuation<List<V2TIMMessage>> cancellableContinuation) {
        this.presenter = roomMessageRepository;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onError(int code, String desc) {
        String str;
        Intrinsics.checkNotNullParameter(desc, "desc");
        RoomMessageRepository roomMessageRepository = this.presenter;
        str = roomMessageRepository.tag;
        com.blankj.utilcode.util.LogUtils.e(str, "code:" + code + " ,desc:" + desc);
        // The second argument to resume runs only if the continuation was already cancelled, and
        // this handler ignores the cause.
        this.continuation.resume((List) EmptyList.INSTANCE, ErrorIgnoreHandler.INSTANCE);
    }

    @Override
    public final void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        String str;
        Intrinsics.checkNotNullParameter(v2TIMMessages, "v2TIMMessages");
        str = this.presenter.tag;
        com.blankj.utilcode.util.LogUtils.i(str, v2TIMMessages.size() + "条消息");
        // An empty result leaves the repository's stored message unchanged. For three messages,
        // the entry at index 2 is stored.
        if (!v2TIMMessages.isEmpty()) {
            this.presenter.message = (V2TIMMessage) v2TIMMessages.get(v2TIMMessages.size() - 1);
        }
        this.continuation.resume(v2TIMMessages, NoOpErrorHandler.INSTANCE);
    }
}
