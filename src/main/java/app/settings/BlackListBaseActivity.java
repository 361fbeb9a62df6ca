package app.settings;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

/**
 * Base class for the black list screen. It sets up the Hilt component lazily and injects the
 * screen on first context.
 */
public abstract class BlackListBaseActivity<VB extends f2.a_2, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements tk.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BlackListBaseActivity() {
        // Registered in the constructor, so injection runs before onCreate finishes.
        addOnContextAvailableListener(new BlackListInjector(this));
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object c() {
        // componentManager is volatile, so the unlocked first check never sees a partly built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final androidx.lifecycle.g1_2.b_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created with injected dependencies.
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
