/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each change to that
 * function. Through FunctionAdapter, two adapters that wrap the same function are equal and hash
 * alike. kind is stored, but equals, hashCode and onChanged take the same path for every kind
 * value.
 */
package app.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 callback;

    public LiveDataObserverAdapter(int i, Function1 function1) {
        this.kind = i;
        if (i != 1) {
            this.callback = function1;
        } else {
            this.callback = function1;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter. After that only
                // the wrapped functions are compared, so kind has no effect on equality.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // The hash comes from the wrapped function alone, which keeps it consistent with
                // equals. A null callback throws here.
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Each LiveData change value is passed unchanged to the wrapped function.
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
