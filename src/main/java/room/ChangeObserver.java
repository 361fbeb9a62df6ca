package room;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument callback to a LiveData Observer.
 */
public final class ChangeObserver implements Observer, jm.f_2 {
    public final im.l_2 callback;

    public ChangeObserver(im.l_2 callback) {
        this.callback = callback;
    }

    @Override  // jm.f_2
    public final im.l_2 a() {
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
        // Two wrappers count as equal when they wrap equal callbacks, so removing an observer
        // works with a new wrapper.
        return equal && object instanceof jm.f_2
                ? jm.k_2.a(
                callback, ((jm.f_2) o).a())
                : false;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Hash is based only on the callback, which keeps it consistent with equals.
        return callback.hashCode();
    }


}
