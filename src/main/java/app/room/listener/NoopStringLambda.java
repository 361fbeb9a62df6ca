/*
 * Shared singleton String callback that does nothing beyond rejecting null; the Object bridge
 * casts its argument to String and returns Unit.
 */
package app.room.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopStringLambda extends Lambda implements Function1 {
    public static final NoopStringLambda INSTANCE = new NoopStringLambda();

    public NoopStringLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
