/*
 * A shared one-argument Kotlin function that logs the string it receives at info level, prefixed
 * with "onRoomDestroy ", and returns Unit.
 */
package app.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomDestroyLogAction extends Lambda implements Function1 {
    public static final RoomDestroyLogAction INSTANCE = new RoomDestroyLogAction();

    @Override
    public final Object invoke(Object result) {
        // A non-String argument fails this cast, and a null one makes concat throw.
        String it = (String) result;
        com.blankj.utilcode.util.LogUtils.i("onRoomDestroy ".concat(it));
        return Unit.INSTANCE;
    }

    public RoomDestroyLogAction() {
        super(1);
    }
}
