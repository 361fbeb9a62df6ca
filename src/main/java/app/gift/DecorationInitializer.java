/*
 * Runs initDecorations as a coroutine body: invoke ignores the scope and hands the stored
 * RoomMessageManager and the caller's continuation to it, returning its result. The completion
 * argument is not kept.
 */
package app.gift;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine that preloads the shop's decorations ({@code initDecorations}). */
public final class DecorationInitializer implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RoomMessageManager roomMessageManager;

    public DecorationInitializer(RoomMessageManager roomMessageManager, Continuation<?> completion) {
        this.roomMessageManager = roomMessageManager;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DecorationInitializerKt.initDecorations(roomMessageManager, continuation);
    }
}
