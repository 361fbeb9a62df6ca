/*
 * Holds a growing group of Disposable resources and disposes them together. The volatile disposed
 * flag is checked before taking the lock on this object and again inside it. Once dispose has run,
 * add disposes its argument at once and returns false, and remove returns false. delete is remove
 * followed by disposing the removed item. Failures from children are gathered and thrown only
 * after every child has been tried.
 */
package app.disposable;

import androidx.activity.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kl.c_2;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily by the first add and set back to null by dispose.
     */
    public c_2<Disposable> resources;

    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    @Override
    public boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    c_2<Disposable> set = resources;
                    if (set == null) {
                        set = new c_2<Disposable>();
                        resources = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            c_2 set = resources;
            if (set == null) {
                return false;
            }
            // open-addressing lookup in the set's key array
            Object[] keys = set.d;
            int mask = set.a;
            // The hash is multiplied, its upper 16 bits are folded into the lower ones (>>> binds
            // tighter than ^), and the result is masked to a start slot; since pos never exceeds
            // mask, mask must stay below keys.length.
            int hash = disposable.hashCode() * -1640531527;
            int pos = (hash ^ hash >>> 16) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            // Linear probing: + binds tighter than &, so with mask 15 slot 15 wraps to 0. The loop
            // ends only on a match or an empty slot, so the key array needs at least one null.
            while (!current.equals(disposable)) {
                pos = pos + 1 & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            set.b(pos, mask, keys);
        }

        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        c_2<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // resources is detached under the lock, but the children are disposed after the lock
            // is released, so other threads calling add or remove are not held up while they run.
            disposed = true;
            set = resources;
            resources = null;
        }

        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        Object[] array = set.d;
        // Null slots fail instanceof and are skipped, and a child that throws does not stop the
        // rest.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                }
                catch (Throwable ex) {
                    p_2.c(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }

        // A single failure is passed to kl.b_2.b and the result is thrown; several are wrapped
        // together in zk.a_2.
        if (errors != null) {
            if (errors.size() == 1) {
                throw kl.b_2.b(errors.get(0));
            }
            throw new zk.a_2(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
