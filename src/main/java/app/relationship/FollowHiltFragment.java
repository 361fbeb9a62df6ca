/*
 * Gives this fragment the component object returned by c() and injects it once. Both onAttach
 * overloads first wrap the fragment's context through initContext. Then, only while attached is
 * false, they cast c() to FollowFragmentEntryPoint and call inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and view models are built from the factory
 * rk.a_2.b gives for the inherited default.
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
import f2.ViewBinding;

/**
 * Hilt base of {@link FollowFragment}; injects its members on the first attach.
 */
public abstract class FollowHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements tk.b_2 {
    /**
     * Wrapped context handed out by {@link #getContext()}.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * The cached component manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    /**
     * Lock for the double-checked creation of componentManager in c(). Because that field is
     * volatile, threads that skip the lock still see a fully built manager.
     */
    public final Object componentLock = new Object();

    /** Flag that tracks if the members have been injected. */
    public boolean attached = false;

    /**
     * Set once in initContext from pk.a_2.a. While false, getContext returns null whenever the
     * inherited context is null.
     */
    public boolean injected = false;

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object c() {
        // The second test inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    /**
     * Returns null only when the inherited context is null and injected is false. In every other
     * case it returns the wrapper, building it first if needed.
     */
    @Override
    public final Context getContext() {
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
        // Runs before initContext, so on the first attach contextWrapper is null and the condition
        // holds.
        c5.f_2.e(
                contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // attached stays true afterwards, so reattaching the same instance does not inject a
        // second time.
        if (!attached) {
            attached = true;
            FollowFragmentEntryPoint entryPoint = (FollowFragmentEntryPoint) c();
            FollowFragment fragment = (FollowFragment) this;
            entryPoint.inject();
        }
    }

    /**
     * The cloned inflater carries a context wrapped around the inflater and this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Wraps the fragment's context once it is available.
     */
    public final void initContext() {
        // Only the first call builds the wrapper and sets injected; later calls keep both.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            injected = pk.a_2.a(super.getContext());
        }
    }

    /**
     * Same order as the Activity overload: inherited attach, wrap the context, then inject once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!attached) {
            attached = true;
            FollowFragmentEntryPoint entryPoint = (FollowFragmentEntryPoint) c();
            FollowFragment fragment = (FollowFragment) this;
            entryPoint.inject();
        }
    }
}
