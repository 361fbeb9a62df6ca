/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer, and onChanged passes each value
 * straight to that function. Equality and hashing follow the wrapped function, so a collection of
 * observers treats two wrappers of the same function as one observer. type only selects a switch
 * branch, and every branch shown behaves the same.
 */
package app.ui.message;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final int type;
    public final Function1 function;

    public FunctionObserver(int type, Function1 function) {
        this.type = type;
        if (type != 1) {
            this.function = function;
            return;
        }
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.type) {
            case 0:
                // Only objects that are both Observer and FunctionAdapter can match.
                // Intrinsics.areEqual then compares the delegates and treats two nulls as equal.
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
            default:
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                // Hashes the delegate to stay consistent with equals; a null function throws
                // NullPointerException here.
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.type) {
            case 0:
                this.function.invoke(p0);
                return;
            default:
                this.function.invoke(p0);
                return;
        }
    }
}
