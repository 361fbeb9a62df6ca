/*
 * Base class for PartySubPageFragment that connects the fragment to a Hilt fragment component. The
 * context is wrapped in ensureContext before anything else in onAttach. Injection then runs once
 * through the component from c(), cast to PartySubPageFragmentInjector. Once made, the wrapper is
 * returned by getContext, layout inflaters are cloned onto fresh wrappers, and rk.a_2.b supplies
 * the default ViewModel factory.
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

public abstract class HiltPartySubPageFragment<VB extends f2.a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements tk.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile, so an unlocked read sees a fully constructed manager once it has been published
     * under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that it runs at most once for each fragment instance.
     */
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked creation: the outer check avoids locking once the manager is set, and the
        // inner check prevents a second manager when two threads race here.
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
        // Example: before attach, the base context is null and contextReady is false, so the
        // result is null. After ensureContext has set contextReady to true, the wrapper is
        // returned even if the base context is null.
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
        // Holds when there is no wrapper yet or when the wrapper's activity is the one passed in.
        c5.f_2.e(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Requires the component to implement PartySubPageFragmentInjector, and this to be a
            // PartySubPageFragment, or a ClassCastException is thrown.
            PartySubPageFragmentInjector injector = (PartySubPageFragmentInjector) c();
            PartySubPageFragment partySubPageFragment = (PartySubPageFragment) this;
            injector.injectPartySubPageFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // Must go through super, because the overridden getContext calls ensureContext and
            // would recurse.
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextReady = pk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            // The flag is set first, so a second onAttach call does not inject again.
            this.injected = true;
            PartySubPageFragmentInjector injector = (PartySubPageFragmentInjector) c();
            PartySubPageFragment partySubPageFragment = (PartySubPageFragment) this;
            injector.injectPartySubPageFragment();
        }
    }
}
