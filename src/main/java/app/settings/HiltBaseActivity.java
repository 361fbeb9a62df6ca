/*
 * Base activity that supplies a Hilt component to its subclasses. The constructor registers a
 * listener that injects once a context is available. The component manager is created lazily under
 * double-checked locking on a dedicated lock object. The default view-model factory is wrapped by
 * Hilt's activity factory so injected view models can be built.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;

import com.star.cosmo.common.ktx.LoadingWeakReference;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManagerHolder {
    public final Object lock = new Object();
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by HiltContextListener on first injection; later context callbacks see true and skip.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new HiltContextListener((HiltBaseActivity<?, ?>) this));
    }

    /** The loading dialog over this screen. */
    public final LoadingWeakReference getLoadingView() {
        return getLoadingDialog();
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists; the locked recheck stops two
        // racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Called for its side effect of creating the manager, so the field is non-null when
        // returned.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
