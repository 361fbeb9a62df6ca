/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each onChanged value goes
 * straight to the function, and equality and hashing use only the wrapped function, so two
 * wrappers of the same function compare equal.
 */
package room;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function1;

    public LambdaObserver(Function1 function1) {
        this.function1 = function1;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both interfaces are required; anything else is unequal even if it wraps the same
        // function.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function1.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        function1.invoke(obj);
    }
}
