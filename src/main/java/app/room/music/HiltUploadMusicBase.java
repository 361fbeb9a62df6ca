/*
 * Base activity for the upload music screen with the same hand-wired Hilt setup. The constructor
 * registers UploadMusicInjectListener, which on first context availability asks generatedComponent
 * for the lazily built component. Default view models are created through Hilt's activity factory,
 * which wraps the inherited one.
 */
package app.room.music;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltUploadMusicBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked null test outside the lock never sees a half-built manager;
     * the lock ensures at most one manager is created.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltUploadMusicBase() {
        addOnContextAvailableListener(new UploadMusicInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
