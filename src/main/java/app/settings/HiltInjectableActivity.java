/*
 * Base activity that connects Hilt to a view-binding activity. Its constructor registers the
 * listener that injects on the first context. It builds the activity component lazily and only
 * once, and it sends default view-model creation through Hilt's factory.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import guildui.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectableActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile so that the unlocked null test in generatedComponent sees a fully
     * built manager even when another thread created it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltInjectableActivity() {
        addOnContextAvailableListener(new HiltContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from both creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, so view models without Hilt
        // injection are still created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
