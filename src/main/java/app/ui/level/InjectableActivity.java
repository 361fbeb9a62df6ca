/*
 * Base class for activities that use Hilt. The constructor registers a LevelActivityInjector, so
 * injection runs when the activity's context becomes available during onCreate. The component
 * manager is created lazily under a lock, and ViewModel creation goes through Hilt's factory.
 */
package app.ui.level;

import androidx.lifecycle.ViewModelProvider;

import app.common.flow.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;

public abstract class InjectableActivity<VB extends ViewBinding,VM extends BaseViewModel> extends BaseActivity<VB,VM> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        super();
        // Registering the listener in the constructor ensures it is in place before onCreate fires
        // the context-available callback.
        addOnContextAvailableListener(new LevelActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, with a volatile field, keeps this to one manager per activity
        // even across threads.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
