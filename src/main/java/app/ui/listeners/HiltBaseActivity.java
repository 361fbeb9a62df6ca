/*
 * Abstract activity base that creates a Hilt ActivityComponentManager on first use and sends
 * default ViewModel creation through Hilt's activity factory. The constructor registers a
 * LogoffInjectListener to run when the context becomes available. generatedComponent() builds the
 * manager if needed and returns its component. componentManager() calls generatedComponent()
 * first, so it returns the same manager.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so that the unlocked null check in generatedComponent() sees a
     * manager that another thread published under componentLock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new LogoffInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
        // The superclass factory is handed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
