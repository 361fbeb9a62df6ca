/*
 * Collects the inputs for one view model through chained setters. Each build passes them, together
 * with the module and retained component fixed at construction, to a new ViewModelComponentImpl.
 * The setters only overwrite fields, so a reused builder carries over the previous handle and
 * lifecycle. A build before either setter passes null for the missing value.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps the module and retained component for building view model factories, and takes the
 * saved state and lifecycle of the view model about to be created.
 */
public final class ViewModelFactoryBuilder implements ViewModelComponentBuilder {

    public final SingletonModuleImpl singletonModuleImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelFactoryBuilder(SingletonModuleImpl singletonModuleImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonModuleImpl = singletonModuleImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelFactoryBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        // Returning this lets the handle and lifecycle setters be chained before build.
        return this;
    }

    @Override
    public ViewModelFactoryBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        // Passes the four values in constructor order: module, retained component, handle,
        // lifecycle.
        return new ViewModelComponentImpl(singletonModuleImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
}
