/*
 * Runs a Runnable the first time it is disposed and treats the emptied reference as the disposed
 * state.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public void dispose() {
        // The cheap get() avoids a write once disposed; getAndSet(null) makes exactly one
        // concurrent caller receive the runnable.
        if (get() != null) {
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // A disposable constructed with null reports itself disposed from the start.
        return get() == null;
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
    }
}
