/*
 * Base class for HomeFragment that attaches the fragment to a Hilt fragment component. Each
 * onAttach overload creates the context wrapper first and then, on the first attach only, injects
 * through the component from c(), cast to HomeFragmentInjector. The wrapper is what getContext
 * returns and what inflaters are cloned with. The default ViewModel factory is passed through
 * rk.a_2.b together with this fragment.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.flow.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.base.BaseViewModel;

public abstract class HiltHomeFragment<VB extends f2.a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements tk.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Turned on before the injector call, so injection runs once per instance whichever overload
     * runs.
     */
    public boolean injected = false;

    @Override
    public final Object c() {
        // Only callers that see null take componentLock. The second null check inside the lock
        // makes sure only one FragmentComponentManager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A fragment that has no base context and no ready wrapper yields null. In every other
        // case the wrapper is made if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true when no wrapper exists yet or when the existing wrapper resolves
        // to this activity.
        c5.f_2.e(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The component must implement HomeFragmentInjector, and this must be a HomeFragment.
            // Otherwise the casts throw ClassCastException.
            HomeFragmentInjector injector = (HomeFragmentInjector) c();
            HomeFragment homeFragment = (HomeFragment) this;
            injector.injectHomeFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on every call rather than reusing
        // contextWrapper.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // Reads the base context through super. The overridden getContext would call back into
            // this method while the wrapper is null.
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextReady = pk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // This overload skips the activity check but runs the same ensure-then-inject sequence.
        if (!this.injected) {
            this.injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) c();
            HomeFragment homeFragment = (HomeFragment) this;
            injector.injectHomeFragment();
        }
    }
}
