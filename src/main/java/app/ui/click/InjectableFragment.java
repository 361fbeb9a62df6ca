/*
 * Base fragment that injects itself through a lazily built fragment component and gives Hilt a
 * wrapped context. Attaching creates that wrapped context and then injects once; getContext and
 * the layout inflater both hand it out, and view models come from Hilt's default factory.
 */
package app.ui.click;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.common.flow.BaseFragment;
import app.base.BaseViewModel;

public abstract class InjectableFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach and kept for the fragment's life; any later attach must come
     * from the same activity.
     */
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /** The binding under the name the pages read (`mBinding`); set while the view exists. */
    public final VB getMBinding() {
        return binding;
    }

    @Override
    public final Context getContext() {
        // Before any attach, with no host context and the fix flag unset, this returns null like a
        // detached fragment; otherwise it returns the wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existing = this.contextWrapper;
        // A kept wrapper tied to a different activity fails checkState with IllegalStateException,
        // so one fragment instance cannot move between activities.
        Preconditions.checkState(existing == null || FragmentComponentManager.findActivity(existing) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // androidx's Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts
        // the fragment, so both overloads can run for one attach; the flag limits injection to the
        // first of them.
        if (!this.injected) {
            this.injected = true;
            // The backpack's pages (gifts, goods lists) share this base; the component injects each.
            DecorationFragmentInjector injector = (DecorationFragmentInjector) generatedComponent();
            injector.injectDecorationFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The backpack's pages (gifts, goods lists) share this base; the component injects each.
            DecorationFragmentInjector injector = (DecorationFragmentInjector) generatedComponent();
            injector.injectDecorationFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped around the inflater and the
        // fragment, so they can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextReady records whether the get-context fix is disabled; when it is, getContext
            // keeps returning the wrapper even after the host context is gone.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
