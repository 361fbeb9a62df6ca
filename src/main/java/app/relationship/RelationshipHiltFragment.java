/*
 * Gives RelationshipListFragment its component through a lazily built FragmentComponentManager and
 * injects it on the first attach. Both onAttach overloads call initContext, which wraps the
 * context with FragmentComponentManager.createContextWrapper. Then, once only, they cast
 * generatedComponent() to FragmentInjector and call injectRelationshipListFragment. The Activity
 * overload also requires a reattach to come from the same activity the wrapper was built for. View
 * models come from Hilt's fragment factory around the inherited default.
 */
package app.relationship;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseViewModel;
import app.common.flow.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link RelationshipListFragment}; injects its members on the first attach.
 */
public abstract class RelationshipHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapped context handed out by {@link #getContext()}.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /** The cached component manager. */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for the double-checked creation of componentManager. The volatile field makes a manager
     * built under the lock visible to threads that skip it.
     */
    public final Object componentLock = new Object();

    /** Flag that tracks if the members have been injected. */
    public boolean attached = false;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first context. When
     * true, getContext keeps returning the wrapper even after the inherited context becomes null,
     * such as after detach.
     */
    public boolean injected = false;

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Tested again inside the lock so only one FragmentComponentManager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * With the fix enabled (injected false), a null inherited context gives null. Otherwise the
     * wrapper built on first use is returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Hilt's fragment factory handles injected view models and hands the rest to the inherited
     * default factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists but its activity differs from
        // the one now attaching. On the first attach the wrapper is still null, so the check
        // passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // attached is never cleared, so reattaching the same instance keeps the first injection.
        if (!attached) {
            attached = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            RelationshipListFragment fragment = (RelationshipListFragment) this;
            injector.injectRelationshipListFragment();
        }
    }

    /**
     * The cloned inflater's context is wrapped around the inflater and this fragment, so inflated
     * views see the wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Wraps the fragment's context once it is available.
     */
    public final void initContext() {
        // Only the first call builds the wrapper and records the fix flag; later attaches reuse
        // both.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same steps as the Activity overload, minus the same-activity check.
        super.onAttach(context);
        initContext();
        if (!attached) {
            attached = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            RelationshipListFragment fragment = (RelationshipListFragment) this;
            injector.injectRelationshipListFragment();
        }
    }
}
