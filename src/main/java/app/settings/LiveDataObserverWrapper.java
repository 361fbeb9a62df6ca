/*
 * Adapts a Kotlin one-argument function to a LiveData observer, so each value the observer
 * receives is passed straight to that function.
 */
package app.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将 Kotlin lambda 适配为 LiveData 的 Observer，
 * 把 {@code onChanged} 事件转发给 {@code Function1}。
 */
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverWrapper(Function1 function1) {
        this.function = function1;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the wrapped function. Two wrappers around the same function
        // count as equal observers.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same function, which keeps it consistent with equals.
        return function.hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
