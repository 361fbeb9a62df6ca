/*
 * Singleton String callback that toggles the room microphone only when it receives exactly
 * "open_mic"; any other non-null string is ignored.
 */
package app.room.listener;

import app.gift.RoomManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMicLambda extends Lambda implements Function1 {
    public static final OpenMicLambda INSTANCE = new OpenMicLambda();

    public OpenMicLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Exact, case-sensitive match, so "Open_Mic" or "open_mic " do nothing.
        if (Intrinsics.areEqual(it, "open_mic")) {
            RoomManager.Companion.getInstance().toggleMicrophone();
        }
    }
}
