/*
 * Runs initGiftData as a coroutine body: invoke ignores the scope and hands the stored GiftManager
 * and the caller's continuation to it, returning its result. The completion argument is not kept.
 */
package app.gift;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine that preloads the gift lists ({@code initGiftData}). */
public final class InitGiftDataSuspend implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GiftManager giftManager;

    public InitGiftDataSuspend(GiftManager giftManager, Continuation<?> completion) {
        this.giftManager = giftManager;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return InitGiftDataSuspendKt.initGiftData(giftManager, continuation);
    }
}
