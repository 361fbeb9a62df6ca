/*
 * Base fragment that wires its subclass into Hilt. It lazily builds one component manager, wraps
 * the host context and the layout inflater in Hilt's fragment context, and injects once on attach.
 * ensureFragmentContext() must run before getContext() returns anything, and the attach overloads
 * call it first. The injection path casts the component to UserFragmentEntryPoint and this
 * fragment to UserFragment.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.common.flow.BaseFragment;
import app.base.BaseViewModel;

public abstract class HiltBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
     * A Hilt wrapper around the base context. It is built once, by the first
     * ensureFragmentContext() call, and is then reused.
     */
    public ContextWrapper fragmentContext;

    /**
     * Read from the base context when the wrapper is built. When true, getContext() keeps
     * returning the wrapper even after the base context goes away.
     */
    public boolean contextFixDisabled;

    @Override
    public final Context getContext() {
        // While the fragment is detached, super.getContext() is null, so the fix makes
        // getContext() return null here instead of a wrapper over a missing context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureFragmentContext();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the Hilt-wrapped context so that views inflated for this
        // fragment resolve injections against the fragment.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    public final void ensureFragmentContext() {
        if (fragmentContext == null) {
            Context context = super.getContext();
            fragmentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the base context at the same moment the wrapper is built, so
            // both come from one attach.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContext();
        // The injected flag keeps injection to once per instance. androidx's onAttach(Context)
        // calls onAttach(Activity) for an activity host, so both overloads can run on a single
        // attach.
        if (!injected) {
            injected = true;
            UserFragmentEntryPoint entryPoint = (UserFragmentEntryPoint) generatedComponent();
            // The cast throws ClassCastException unless this fragment is a UserFragment.
            UserFragment fragment = (UserFragment) this;
            entryPoint.injectUserFragment();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a first attach fragmentContext is still null and the check passes. A re-attach to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        ensureFragmentContext();
        if (!injected) {
            injected = true;
            UserFragmentEntryPoint entryPoint = (UserFragmentEntryPoint) generatedComponent();
            UserFragment fragment = (UserFragment) this;
            entryPoint.injectUserFragment();
        }
    }
}
