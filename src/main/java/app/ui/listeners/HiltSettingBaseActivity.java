/*
 * Abstract activity base that creates a Hilt ActivityComponentManager on first use and gives
 * ViewModels Hilt's activity factory. Its constructor registers a HiltInjectListener, which checks
 * the injected flag and casts generatedComponent() to a ContextInjector to inject members once
 * when the context is available. componentManager() calls generatedComponent() first, so the
 * manager exists before it is returned.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltSettingBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so the unlocked null check in generatedComponent() sees a manager
     * that another thread published under componentLock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * HiltInjectListener reads this flag and sets it to true before injecting. It starts false so
     * the first context callback injects.
     */
    public boolean injected = false;

    public HiltSettingBaseActivity() {
        addOnContextAvailableListener(new HiltInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // generatedComponent() makes the manager first.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
