/*
 * Abstract base with no members that collects the activity component, network lifecycle, fragment
 * getContext fix and retained-builder contracts. SingletonModuleImpl extends it and supplies their
 * methods.
 */
package app.di;

public abstract class ActivityComponentBase
        implements
        ActivityComponent,
        network.ActivityLifecycle,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}
