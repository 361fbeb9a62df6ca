/*
 * Lazily creates an ActivityComponentManager for this activity and returns its generatedComponent.
 * Injection is done by a VisitorsActivityListener added in the constructor, which checks and sets
 * the injected flag here so it injects once. View models use Hilt's activity factory around the
 * inherited default.
 */
package app.relationship;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of VisitorsActivity; injects its members once a context is available.
 */
public abstract class HiltVisitorsActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB, VM> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    /**
     * Lock for the double-checked creation of the volatile componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * VisitorsActivityListener sets this to true before injecting, so later context callbacks skip
     * injection.
     */
    public boolean injected = false;

    public HiltVisitorsActivity() {
        super();
        // Added in the constructor so it is registered before the context becomes available and
        // injection runs.
        addOnContextAvailableListener(new VisitorsActivityListener(this));
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Re-checked under the lock so only one manager is created when threads race here.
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
        // Wraps the inherited default factory so Hilt view models can be created, with other view
        // models still made by the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
