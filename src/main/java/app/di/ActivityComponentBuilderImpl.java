/*
 * Holds the root module and the retained component given at construction. activity() stores the
 * activity and returns the builder so the calls can be chained, and build() makes a
 * SingletonComponentImpl over the module and the retained component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the component of one activity (SingletonComponentImpl) inside its retained component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {

    public final SingletonModuleImpl singletonModuleImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonModuleImpl singletonModuleImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonModuleImpl = singletonModuleImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Each call returns a new component over the same module and retained component.
     */
    @Override
    public SingletonComponentImpl build() {
        return new SingletonComponentImpl(singletonModuleImpl, activityRetainedComponentImpl);
    }
}
