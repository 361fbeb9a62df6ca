/*
 * Abstract contract for the retained component: Hilt's ActivityRetainedComponent plus entry points
 * for building activity components and reaching the retained lifecycle, with no members of its
 * own.
 */
package app.di;

public abstract class ActivityRetainedComponentBase
        implements
        //@formatter:off
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent
        //@formatter:on
{
}
