package app.ui.listeners;

import androidx.lifecycle.Observer;

/**
 * Adapts a function to an Observer; equality and hash follow the wrapped function, so two wrappers
 * of one function count as the same observer.
 */
public final class LambdaObserver implements Observer, jm.f_2 {

    public final im.l_2 listener;

    public LambdaObserver(im.l_2 function1) {
        this.listener = function1;
    }

    @Override
    public final im.l_2 a() {
        return this.listener;
    }

    @Override
    public final void onChanged(Object it) {
        this.listener.invoke(it);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches = false;
        // Only another function-backed Observer can match; a plain Observer is never equal.
        if ((obj instanceof Observer) && (obj instanceof jm.f_2)) {
            matches = jm.k_2.a(a(), ((jm.f_2) obj).a());
        }
        return matches;
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
