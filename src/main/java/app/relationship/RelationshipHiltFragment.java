package app.relationship;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base.BaseViewModel;
import app.common.flow.BaseFragment;
import f2.ViewBinding;

/**
 * Hilt base of {@link RelationshipListFragment}; injects its members on the first attach.
 */
public abstract class RelationshipHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements tk.b_2 {

    /**
     * Wrapped context handed out by {@link #getContext()}.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /** The cached component manager. */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    /**
     * Guards the double-checked creation of componentManager.
     */
    public final Object componentLock = new Object();

    /** Flag that tracks if the members have been injected. */
    public boolean attached = false;

    public boolean injected = false;

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object c() {
        // Double-checked locking over the volatile componentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final Context getContext() {
        // Before attach with no injection flag, returns null instead of wrapping a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity than the wrapped context.
        c5.f_2.e(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Injection runs only once across both onAttach overloads.
        if (!attached) {
            attached = true;
            FragmentInjector injector = (FragmentInjector) c();
            RelationshipListFragment fragment = (RelationshipListFragment) this;
            injector.injectRelationshipListFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Wraps the fragment's context once it is available.
     */
    public final void initContext() {
        // The wrapper is made once and reused.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            injected = pk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!attached) {
            attached = true;
            FragmentInjector injector = (FragmentInjector) c();
            RelationshipListFragment fragment = (RelationshipListFragment) this;
            injector.injectRelationshipListFragment();
        }
    }
}
