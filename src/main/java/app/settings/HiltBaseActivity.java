package app.settings;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

/**
 * Base activity that creates its component manager lazily and injects on first context
 * availability.
 */
public abstract class HiltBaseActivity<VB extends f2.a_2, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements tk.b_2 {
    public final Object lock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new HiltContextListener((HiltBaseActivity<?, ?>) this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; this is correct only because componentManager is volatile.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final androidx.lifecycle.g1_2.b_2 getDefaultViewModelProviderFactory() {
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
