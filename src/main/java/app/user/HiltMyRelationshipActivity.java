/*
 * Base binding activity that supplies a Hilt component and Hilt's view-model factory for the
 * relationship screen. The constructor registers MyRelationshipInjectListener, which performs a
 * one-time injection when a context becomes available. The component manager is created lazily and
 * then shared.
 */
package app.user;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import guildui.BaseBindingActivity;
import app.base.BaseViewModel;

public abstract class HiltMyRelationshipActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent() never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltMyRelationshipActivity() {
        addOnContextAvailableListener(new MyRelationshipInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one ActivityComponentManager is created even if several
        // threads race on the first call.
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
        // Lets view models requested through this activity be created by Hilt's factory. The
        // default factory serves as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
