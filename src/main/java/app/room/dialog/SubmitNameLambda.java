/*
 * Callback for a submitted name string: after a non-null check, it creates a CoroutineScope and a
 * SubmitNameCoroutine for the GameSingingDialog, passes both to k_2.g, and returns Unit.
 */
package app.room.dialog;

import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

public final class SubmitNameLambda extends Lambda implements Function1 {
    public final GameSingingDialog presenter;

    public SubmitNameLambda(GameSingingDialog gameSingingDialog) {
        super(1);
        this.presenter = gameSingingDialog;
    }

    @Override
    public final Object invoke(Object it) {
        // A null argument throws NullPointerException and a non-string throws ClassCastException,
        // in both cases before any coroutine is created.
        Intrinsics.checkNotNullParameter((String) it, "it");
        androidx.lifecycle.k_2.g(sm.CoroutineScopeKt.CoroutineScope(sm.Dispatchers.c), null, 0, new SubmitNameCoroutine(this.presenter, null), 3);
        return Unit.INSTANCE;
    }
}
