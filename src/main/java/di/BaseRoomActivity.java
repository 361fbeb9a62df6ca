/*
 * Adapts the room module's screens to a generic base activity. inflateBinding and setupView
 * forward to the subclass's createBinding and initView, so a subclass supplies only those two. The
 * class also holds a Hilt activity component, built on first request under a lock. Default view
 * model creation goes through Hilt's factory, with the base class's factory as the delegate.
 */
package di;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.common.flow.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the room module's screens that build their binding in {@link #createBinding()} and set
 * it up in {@link #initView}; their view models come from the DI graph's factory.
 */
public abstract class BaseRoomActivity extends BaseActivity<ViewBinding, BaseViewModel> implements GeneratedComponentManager<Object> {
    /**
     * volatile makes the double-checked creation in generatedComponent work; without it, another
     * thread could see a reference to a manager that is not fully built.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    public abstract ViewBinding createBinding();

    public abstract void initView(ViewBinding viewBinding);

    @Override
    public ViewBinding inflateBinding() {
        return createBinding();
    }

    @Override
    public void setupView(ViewBinding binding) {
        initView(binding);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both passed the outer check from each creating a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's factory as its delegate, which Hilt uses for
        // view models it does not inject.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
