/*
 * Adapts a one-argument function into a LiveData Observer, passing each onChanged value straight
 * to it.
 */
package room;

import androidx.lifecycle.Observer;

public final class ChangeObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final kotlin.jvm.functions.Function1 callback;

    public ChangeObserver(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override  // kotlin.jvm.internal.FunctionAdapter
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return callback;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        this.callback.invoke(p0);
    }

    @Override  // java.lang.Object
    public final boolean equals(Object o) {
        Object object = o;
        boolean equal = (object instanceof Observer);
        // Two wrappers are equal when the other object is both an Observer and a FunctionAdapter
        // whose delegate equals this callback under null-safe comparison; any other object gives
        // false.
        return equal && object instanceof kotlin.jvm.internal.FunctionAdapter
                ? kotlin.jvm.internal.Intrinsics.areEqual(
                callback, ((kotlin.jvm.internal.FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Hashes the callback alone, which matches equals, so equal wrappers share a hash.
        return callback.hashCode();
    }


}
