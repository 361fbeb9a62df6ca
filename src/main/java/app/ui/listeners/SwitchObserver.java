/*
 * Observer that passes each LiveData value to a Kotlin function, with an int type stored beside
 * it. Every switch on type has only a default branch, so all types behave the same. onChanged
 * invokes the function, and equals and hashCode follow the wrapped function just as LambdaObserver
 * does.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

public final class SwitchObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {

    public final int type;

    public final kotlin.jvm.functions.Function1 listener;

    public SwitchObserver(
        int _type,
        kotlin.jvm.functions.Function1 _listener
    ) {
        this.type = _type;
        // With only a default branch, any type, including a negative one, stores the listener.
        switch (_type) {
            default: {
                this.listener = _listener;
                break;
            }
        }
    }

    @Override
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        return this.listener;
    }

    @Override
    public final void onChanged(Object it) {
        int _type = this.type;
        kotlin.jvm.functions.Function1 _listener = this.listener;
        switch (_type) {
            default: {
                _listener.invoke(it);
            }
        }
    }

    public final boolean equals(Object obj) {
        int _type = this.type;
        kotlin.jvm.functions.Function1 _listener = this.listener;
        switch (_type) {
            default: {
                boolean matches = false;
                // An object that is not both an Observer and a FunctionAdapter is never equal.
                // Otherwise the two delegates are compared, so type plays no part in equality.
                if (!(obj instanceof Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                } else {
                    matches = kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                    return matches;
                }
            }
        }
    }

    public final int hashCode() {
        int _type = this.type;
        kotlin.jvm.functions.Function1 _listener = this.listener;
        switch (_type) {
            default: {
                // The hash comes from the function alone, which keeps it consistent with equals
                // ignoring type.
                return _listener.hashCode();
            }
        }
    }
}
