/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each onChanged value to
 * the function. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function count as the same observer. This lets a fresh wrapper match a registered one when
 * it is removed.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

public final class LambdaObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {

    public final kotlin.jvm.functions.Function1 listener;

    public LambdaObserver(kotlin.jvm.functions.Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.listener;
    }

    @Override
    public final void onChanged(Object it) {
        this.listener.invoke(it);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches = false;
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate,
        // not only another LambdaObserver; every other object is unequal.
        if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            matches = kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return matches;
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
