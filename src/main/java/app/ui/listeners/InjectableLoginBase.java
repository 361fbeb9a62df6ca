package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import f2.ViewBinding;
import tk.b_2;

/**
 * Base for the login activity that sets up Hilt injection on context availability.
 */
public abstract class InjectableLoginBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements b_2 {
    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    public boolean injected = false;
    // 依赖注入
    public InjectableLoginBase() {
        // Added in the constructor so injection happens before onCreate.
        addOnContextAvailableListener(new LoginInjectListener(this));
    }

    @Override
    public final Object c() {
        // Creates the manager lazily, at most once, under the lock.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view model factories for this activity.
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
