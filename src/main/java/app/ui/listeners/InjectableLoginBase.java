/*
 * Base activity that sets up Hilt injection for the login screen the same way: the constructor
 * registers LoginInjectListener, generatedComponent() builds the component manager on first use
 * with double-checked locking, and view models are created through Hilt's activity factory.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableLoginBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    /**
     * Read and set only by LoginInjectListener, which injects while it is still false.
     */
    public boolean injected = false;
    // 依赖注入
    public InjectableLoginBase() {
        addOnContextAvailableListener(new LoginInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // generatedComponent() makes the manager first.
        generatedComponent();
        return component;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
