package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Retained-scope component. The lifecycle object is created once per instance and then reused.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final SingletonModuleImpl singletonModuleImpl;

    public Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonModuleImpl singletonModuleImpl) {
        this.singletonModuleImpl = singletonModuleImpl;

        // Wrapping with DoubleCheck.provider makes get return one shared RetainedLifecycleImpl rather than creating a new one
        // on each call.
        this.retainedLifecycleProvider = DoubleCheck.provider(new ViewModelStoreFactory<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilderImpl activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(singletonModuleImpl, activityRetainedComponentImpl);
    }

    /**
     * Each get creates a new RetainedLifecycleImpl; it is the wrapper in the constructor that limits this to a
     * single instance.
     */
    public static final class ViewModelStoreFactory<T> implements Provider<T> {
        @Override
        public T get() {
            //noinspection unchecked
            return (T) new RetainedLifecycleImpl();
        }
    }
}
