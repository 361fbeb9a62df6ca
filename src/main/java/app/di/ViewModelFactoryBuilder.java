package app.di;

/**
 * Keeps the module and retained component for building view model factories; it holds state only
 * and declares no methods.
 */
public final class ViewModelFactoryBuilder implements qk.a_2 {

    public final SingletonModuleImpl singletonModuleImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelFactoryBuilder(SingletonModuleImpl singletonModuleImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonModuleImpl = singletonModuleImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
}
