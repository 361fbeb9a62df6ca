package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Same lazy component and one-time injection scheme as HiltBaseActivity, but injection goes
 * through HiltInjectListener.
 */
public abstract class HiltSettingBaseActivity<VB extends f2.a_2, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements tk.b_2 {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltSettingBaseActivity() {
        addOnContextAvailableListener(new HiltInjectListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking; the volatile field makes the fully built manager visible to
        // other threads.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
