/*
 * Base class for CapsuleToysPurchaseCoinDialog that links the fragment to a Hilt fragment
 * component. On attach, ensureContext first wraps the base context, and then a single injection
 * runs through the component from c(), cast to CapsuleToysPurchaseCoinDialogInjector. Afterwards
 * getContext returns that wrapper, inflaters are cloned onto a fresh wrapper, and the default
 * ViewModel factory passes through rk.a_2.b.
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

public abstract class HiltCapsuleToysPurchaseCoinDialog<VB extends f2.a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements tk.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile, so a manager built under componentLock is seen fully constructed by threads that
     * read it without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // First check without the lock. Only a caller that finds null takes componentLock and
        // checks again, so at most one manager is ever built.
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
        // This returns null only while the fragment has no base context and no ready wrapper.
        // Otherwise the wrapper is built on demand, or the stored one is reused.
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
        // The check passes when nothing has been wrapped yet or when the existing wrapper resolves
        // to the activity now given.
        c5.f_2.e(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Requires the generated component to implement CapsuleToysPurchaseCoinDialogInjector,
            // and this fragment to be a CapsuleToysPurchaseCoinDialog. A mismatch throws
            // ClassCastException.
            CapsuleToysPurchaseCoinDialogInjector injector = (CapsuleToysPurchaseCoinDialogInjector) c();
            CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) this;
            injector.injectCapsuleToysPurchaseCoinDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call builds a new wrapper around the inflater, so views inflated through it get a
        // context bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // super is used because calling the overridden getContext here would loop back into
            // ensureContext before contextWrapper is assigned.
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextReady = pk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Injection is guarded by the flag, so it still happens only once if both overloads are
        // called.
        if (!this.injected) {
            this.injected = true;
            CapsuleToysPurchaseCoinDialogInjector injector = (CapsuleToysPurchaseCoinDialogInjector) c();
            CapsuleToysPurchaseCoinDialog capsuleToysPurchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) this;
            injector.injectCapsuleToysPurchaseCoinDialog();
        }
    }
}
