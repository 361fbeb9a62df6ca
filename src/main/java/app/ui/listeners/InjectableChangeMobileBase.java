/*
 * Base activity that wires Hilt injection for the change-mobile screen. Its constructor registers
 * ChangeMobileInjectListener, which calls generatedComponent() once the context is ready, and the
 * component manager behind it is created lazily under a lock. View models come from Hilt's
 * activity factory layered over the default one.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableChangeMobileBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first null check in generatedComponent() sees a manager published
     * by another thread.
     */
    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    /**
     * Set by the inject listener before injecting, so repeated context callbacks skip injection.
     */
    public boolean injected = false;
    // 依赖注入
    public InjectableChangeMobileBase() {
        addOnContextAvailableListener(new ChangeMobileInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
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
