/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing each changed value to
 * the wrapped function. equals and hashCode are built on the wrapped function, so two adapters
 * around the same function are treated as the same observer. kind is ignored both when comparing
 * and when forwarding.
 */
package app.home;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    // Selects one of several merged variants; every variant forwards to the wrapped function.
    public final int kind;
    /**
     * The wrapped callback. It is also exposed as the function delegate, and it is the only thing
     * equality and hashing look at.
     */
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        // Every branch stores the same reference, so any int is accepted for kind and none of them
        // changes what is stored.
        switch (kind) {
            case 1:
                this.function = function;
                break;
            case 2:
                this.function = function;
                break;
            default:
                this.function = function;
                break;
        }
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        // Other adapters' equals methods read this value to compare their function with this one.
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // All three branches test the same thing. For example, FunctionObserver(0, f) equals
        // FunctionObserver(2, f) because only f is compared.
        switch (this.kind) {
            case 0:
                if (obj instanceof Observer) {
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. An
                    // Observer that is not a FunctionAdapter is never equal to this one.
                    return obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate()) : false;
                }
                break;
            case 1:
                if (obj instanceof Observer) {
                    return obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate()) : false;
                }
                break;
            default:
                if (obj instanceof Observer) {
                    return obj instanceof kotlin.jvm.internal.FunctionAdapter ? kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate()) : false;
                }
                break;
        }
        // Reached for null and for any object that is not an Observer.
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the function, which keeps it consistent with equals. It needs a
        // non-null function.
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value goes to the function unchanged, and whatever the function returns is
        // discarded.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
