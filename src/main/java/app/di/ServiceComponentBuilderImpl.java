/*
 * Holds the root module, the retained component and the activity's SingletonComponentImpl.
 * fragment() stores the fragment and returns the builder for chaining, and build() makes an
 * ActivityComponentImpl over the held activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the component of one fragment (ActivityComponentImpl) inside its activity's component.
 */
public final class ServiceComponentBuilderImpl implements FragmentComponentBuilder {

    public final SingletonModuleImpl singletonModuleImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final SingletonComponentImpl singletonComponentImpl;

    public Fragment fragment;

    public ServiceComponentBuilderImpl(SingletonModuleImpl singletonModuleImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.singletonModuleImpl = singletonModuleImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceComponentBuilderImpl fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Each call returns a new component over the same SingletonComponentImpl.
     */
    @Override
    public ActivityComponentImpl build() {
        return new ActivityComponentImpl(singletonComponentImpl);
    }
}
