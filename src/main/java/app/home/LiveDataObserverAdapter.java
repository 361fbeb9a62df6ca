/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, and each value given to
 * onChanged is passed straight to that function.
 */
package app.home;

import androidx.lifecycle.Observer;

public final class LiveDataObserverAdapter implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 callback;

    public LiveDataObserverAdapter(kotlin.jvm.functions.Function1 function) {
        callback = function;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return callback;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Equality and hashCode both follow the wrapped function, so two adapters around the same
        // function compare equal with matching hash codes.
        if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
            equal = kotlin.jvm.internal.Intrinsics.areEqual(callback, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
