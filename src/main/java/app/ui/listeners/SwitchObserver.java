package app.ui.listeners;

import androidx.lifecycle.Observer;

/**
 * Observer wrapping a function, with a type code; every type currently takes the default branch,
 * so it behaves like LambdaObserver.
 */
public final class SwitchObserver implements Observer, jm.f_2 {

    public final int type;

    public final im.l_2 listener;

    public SwitchObserver(
        int _type,
        im.l_2 _listener
    ) {
        this.type = _type;
        switch (_type) {
            default: {
                this.listener = _listener;
                break;
            }
        }
    }

    @Override
    public final im.l_2 a() {
        return this.listener;
    }

    @Override
    public final void onChanged(Object it) {
        int _type = this.type;
        im.l_2 _listener = this.listener;
        switch (_type) {
            default: {
                _listener.invoke(it);
            }
        }
    }

    public final boolean equals(Object obj) {
        int _type = this.type;
        im.l_2 _listener = this.listener;
        switch (_type) {
            default: {
                boolean matches = false;
                // Only another function-backed Observer can match; equality compares the wrapped
                // functions.
                if (!(obj instanceof Observer) || !(obj instanceof jm.f_2)) {
                    return false;
                } else {
                    matches = jm.k_2.a(a(), ((jm.f_2) obj).a());
                    return matches;
                }
            }
        }
    }

    public final int hashCode() {
        int _type = this.type;
        im.l_2 _listener = this.listener;
        switch (_type) {
            default: {
                return _listener.hashCode();
            }
        }
    }
}
