/*
 * Turns a Kotlin one-argument function into a LiveData Observer. Each onChanged value is passed to
 * the function, and the function's return value is dropped.
 */
package app.relationship;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    /**
     * Equality follows the wrapped function, so two wrappers around the same function are equal.
     * An object that is not both an Observer and a FunctionAdapter is never equal.
     */
    @Override
    public final boolean equals(Object o) {
        boolean equal;
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            Object other = ((FunctionAdapter) o).getFunctionDelegate();
            equal = Intrinsics.areEqual(this.function, other);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Matches equals: wrappers with equal functions get the same hash.
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }
}
