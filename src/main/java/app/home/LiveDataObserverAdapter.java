package app.home;

import androidx.lifecycle.Observer;

/**
 * Wraps a function as a LiveData Observer; equality depends only on the wrapped function, so two
 * wrappers around the same function count as the same observer.
 */
public final class LiveDataObserverAdapter implements Observer, jm.f_2 {
    public final im.l_2 callback;

    public LiveDataObserverAdapter(im.l_2 function) {
        callback = function;
    }

    @Override
    public final im.l_2 a() {
        return callback;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // Requires both interfaces, so a plain Observer never counts as equal even when its
        // behaviour matches.
        if (other instanceof Observer && other instanceof jm.f_2) {
            equal = jm.k_2.a(callback, ((jm.f_2) other).a());
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
