/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Every emitted value is passed
 * straight to the function, and the function's return value is dropped.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two adapters are equal only when the other object is also an Observer and a FunctionAdapter,
     * and both wrap equal functions. hashCode follows the same function, so collections comparing
     * by equals treat two wrappers of one function as one observer.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Object otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
            equal = Intrinsics.areEqual(this.function, otherFunction);
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
