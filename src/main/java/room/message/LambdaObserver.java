/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: onChanged forwards every emitted
 * value to that function. Implementing FunctionAdapter exposes the function through
 * getFunctionDelegate, and equals and hashCode are both defined by it. The type code is stored,
 * but each method's branches behave identically.
 */
package room.message;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final int type;
    public final Function1 callback;

    public LambdaObserver(int type, Function1 callback) {
        this.type = type;
        // Both branches store callback unchanged, so type picks between identical paths here and
        // in every method below.
        switch (type) {
            default:
                this.callback = callback;
                return;
            case 1:
                this.callback = callback;
                return;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.type) {
            default:
                return this.callback;
            case 1:
                return this.callback;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Function1 function1 = this.callback;
        // Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
        // callback, so type takes no part. Any other object is unequal.
        switch (this.type) {
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter)
                        ? Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate())
                        : false;
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter)
                        ? Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate())
                        : false;
        }
    }

    @Override
    public final int hashCode() {
        int i8;
        // Hashes the callback alone, matching equals so two observers wrapping the same function
        // hash alike.
        switch (this.type) {
            default:
                i8 = this.callback.hashCode();
                return i8;
            case 1:
                i8 = this.callback.hashCode();
                return i8;
        }
    }

    @Override
    public final void onChanged(Object changedObject) {
        Function1 function1;
        // Passes the changed value straight to callback, whatever it is, including null.
        switch (this.type) {
            default:
                function1 = this.callback;
                function1.invoke(changedObject);
                return;
            case 1:
                function1 = this.callback;
                function1.invoke(changedObject);
                return;
        }
    }
}
