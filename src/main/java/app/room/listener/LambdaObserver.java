/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each onChanged value goes to the
 * wrapped function, and equality and hashing follow that function, so two adapters around the same
 * function count as one observer.
 */
package app.room.listener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/** 将 Function1 适配为 LiveData 的 Observer。 */
public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public LambdaObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function1<?, ?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            // Matches any Observer that is also a FunctionAdapter whose delegate equals this
            // callback, consistent with hashCode below.
            return Intrinsics.areEqual(callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object p1) {
        callback.invoke(p1);
    }
}
