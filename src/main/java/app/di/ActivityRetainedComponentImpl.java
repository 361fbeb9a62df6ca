package app.di;

/**
 * Retained-scope component. The lifecycle object is created once per instance and then reused.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final SingletonModuleImpl singletonModuleImpl;

    public ul.a_2<nk.a_2> retainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonModuleImpl singletonModuleImpl) {
        this.singletonModuleImpl = singletonModuleImpl;

        // Wrapping with uk.a_2.a makes get return one shared rk.e_2 rather than creating a new one
        // on each call.
        this.retainedLifecycleProvider = uk.a_2.a(new ViewModelStoreFactory<>());
    }

    @Override
    public final nk.a_2 a() {
        return retainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilderImpl b() {
        return new ActivityComponentBuilderImpl(singletonModuleImpl, activityRetainedComponentImpl);
    }

    /**
     * Each get creates a new rk.e_2; it is the wrapper in the constructor that limits this to a
     * single instance.
     */
    public static final class ViewModelStoreFactory<T> implements ul.a_2<T> {
        @Override
        public T get() {
            //noinspection unchecked
            return (T) new rk.e_2();
        }
    }
}
