package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import f2.ViewBinding;
import tk.b_2;

/**
 * Base for the change-mobile activity that sets up Hilt injection on context availability.
 */
public abstract class InjectableChangeMobileBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements b_2 {
    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    public boolean injected = false;
    // 依赖注入
    public InjectableChangeMobileBase() {
        // Registered in the constructor so it runs before onCreate uses injected fields.
        addOnContextAvailableListener(new ChangeMobileInjectListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking. The volatile field keeps a second thread from seeing a
        // half-built manager.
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
        // Wraps the default factory so Hilt view models can be created.
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
