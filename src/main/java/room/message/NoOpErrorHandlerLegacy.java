/*
 * Shared stateless one-argument Kotlin function. Its Object overload casts to Throwable, forwards
 * to the empty typed overload and returns Unit, and it performs no null check.
 */
package room.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorHandlerLegacy extends Lambda implements Function1 {
    public static final NoOpErrorHandlerLegacy INSTANCE = new NoOpErrorHandlerLegacy();

    public NoOpErrorHandlerLegacy() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    // The error is ignored.
    public final void invoke(Throwable e) {
    }
}
