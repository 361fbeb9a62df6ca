/*
 * Base class for dialog screens that use Hilt member injection. It wraps the host context in a
 * Hilt ContextWrapper and sends layout inflation and ViewModel creation through Hilt. On the first
 * attach it casts its component to DialogFragmentInjector and calls injectDialogFragment. The
 * component manager is built lazily under a lock. The injected flag limits injection to one run,
 * even though Fragment's onAttach(Context) also calls onAttach(Activity).
 */
package app.ui.level;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.flow.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;

public abstract class HiltDialogFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB,VM> implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and then returned by getContext for the rest of the
     * fragment's life.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean hasSuperContext;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach, or after detach with the fix enabled, this returns null instead
        // of building a wrapper around a missing context.
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels can be created with injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt wrapper, so views inflated here see this fragment's
        // context rather than the bare activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so later attaches keep the same instance.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment that is re-attached to another activity would keep a wrapper
        // pointing at the old one, so that case throws here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        // Member injection runs only once per instance.
        if (!injected) {
            injected = true;
            // Only a LevelDialogFragment may extend this class; the cast throws for any other
            // subclass.
            DialogFragmentInjector fragmentComponentManager = ((DialogFragmentInjector) generatedComponent());
            LevelDialogFragment fragment = (LevelDialogFragment) this;
            fragmentComponentManager.injectDialogFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DialogFragmentInjector fragmentComponentManager = ((DialogFragmentInjector) generatedComponent());
            LevelDialogFragment fragment = (LevelDialogFragment) this;
            fragmentComponentManager.injectDialogFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
