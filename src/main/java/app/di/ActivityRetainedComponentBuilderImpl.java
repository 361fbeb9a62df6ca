/*
 * Holds the root module. savedStateHandleHolder() stores the holder and returns the builder for
 * chaining, and build() makes an ActivityRetainedComponentImpl over the module.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained-scope component of one activity from the root module.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    public final SingletonModuleImpl singletonModuleImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(SingletonModuleImpl singletonModuleImpl) {
        this.singletonModuleImpl = singletonModuleImpl;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    /**
     * Each call makes a new retained component over the same shared module.
     */
    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonModuleImpl);
    }
}
