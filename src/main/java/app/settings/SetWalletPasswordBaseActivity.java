/*
 * Hilt base class for the wallet-password screen. Its constructor registers a context listener
 * that performs injection once. It builds the activity component lazily under a lock, and it wraps
 * the default view-model factory with Hilt's activity factory so view models can be injected.
 */
package app.settings;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SetWalletPasswordBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked first check in generatedComponent see a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SetWalletPasswordContextListener so that injection runs only on the first
     * context-available event.
     */
    public boolean injected = false;

    public SetWalletPasswordBaseActivity() {
        // Context-available listeners fire before onCreate, so injected members are ready by the
        // time onCreate runs.
        addOnContextAvailableListener(new SetWalletPasswordContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Called only for its side effect of making sure the manager exists before it is returned.
        generatedComponent();
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
