/*
 * Base class for RecommendPageFragment that ties the fragment to a Hilt fragment component. Both
 * onAttach overloads run ensureContext first and then, only on the first attach, take the
 * component from c(), cast it to Initializable, and call initialize. The resulting wrapper is
 * returned from getContext and used for cloned inflaters. The default ViewModel factory is handed
 * to rk.a_2.b.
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

public abstract class HiltRecommendPageFragment<VB extends f2.a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements tk.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so that a manager written under componentLock is visible in full to threads that
     * read it without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // Only callers that see null enter componentLock. The repeated check there keeps racing
        // threads from each creating a manager.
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
        // Returns null only when there is neither a base context nor a ready wrapper. Otherwise
        // the wrapper is created lazily or reused.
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
        // The condition is met when nothing has been wrapped yet or when the wrapper traces back
        // to the same activity.
        c5.f_2.e(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Unlike a dedicated injector, this path only needs the component to implement
            // Initializable. This fragment must still be a RecommendPageFragment, or the cast
            // throws.
            Initializable initializable = (Initializable) c();
            RecommendPageFragment recommendPageFragment = (RecommendPageFragment) this;
            initializable.initialize();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made per call, so views inflated through it see a context tied to
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            // super.getContext avoids the overridden getContext, which would call back into this
            // method and recurse.
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextReady = pk.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Because the flag was set on an earlier attach, calling initialize again is skipped.
        if (!this.injected) {
            this.injected = true;
            Initializable initializable = (Initializable) c();
            RecommendPageFragment recommendPageFragment = (RecommendPageFragment) this;
            initializable.initialize();
        }
    }
}
