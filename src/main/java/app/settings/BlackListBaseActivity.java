/*
 * Abstract base activity giving BaseActivity subclasses Hilt wiring. The constructor registers a
 * BlackListInjector for first-context injection, and generatedComponent lazily builds one
 * ActivityComponentManager that later calls reuse. View models are created through a Hilt-wrapped
 * factory.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

public abstract class BlackListBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set only by BlackListInjector, so injection runs once per activity instance.
     */
    public boolean injected = false;

    public BlackListBaseActivity() {
        addOnContextAvailableListener(new BlackListInjector(this));
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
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
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is layered over the superclass's default factory, which it
        // receives as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
