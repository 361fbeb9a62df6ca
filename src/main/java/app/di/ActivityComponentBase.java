package app.di;

/**
 * Abstract base for SingletonModuleImpl, pairing ActivityComponent with the lifecycle interface.
 */
public abstract class ActivityComponentBase
        implements
        ActivityComponent,
        network.ActivityLifecycle,
        pk.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        tk.a_2
{
}
