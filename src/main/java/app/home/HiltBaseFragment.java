/*
 * Base class for AudioFragment that ties the fragment to a Hilt fragment component. Both onAttach
 * overloads first wrap the host context through ensureContext, then inject once through the
 * component returned by c(), cast to AudioFragmentInjector. getContext and onGetLayoutInflater
 * hand out FragmentContextWrappers instead of the plain context. The default ViewModel factory is
 * routed through rk.a_2.b.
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

public abstract class HiltBaseFragment<VB extends f2.a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements tk.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The flag is set before injecting, so whichever onAttach overload runs first does the
     * injection and any later call skips it.
     */
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked re-read stops two racing callers from building two managers.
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
        // contextReady can only become true inside ensureContext, alongside the wrapper. So if it
        // is true and the base context is null, the kept wrapper is still returned.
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
        // The condition holds when no wrapper exists yet or when the wrapper leads back to this
        // same activity.
        c5.f_2.e(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // This cast needs the component to implement AudioFragmentInjector, and the next cast
            // needs this fragment to be an AudioFragment. If either fails, a ClassCastException is
            // thrown during attach.
            AudioFragmentInjector injector = (AudioFragmentInjector) c();
            AudioFragment audioFragment = (AudioFragment) this;
            injector.injectAudioFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // This must call super.getContext. The overridden getContext would call ensureContext
            // again while the wrapper is still null and recurse.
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
            this.injected = true;
            AudioFragmentInjector injector = (AudioFragmentInjector) c();
            AudioFragment audioFragment = (AudioFragment) this;
            injector.injectAudioFragment();
        }
    }
}
