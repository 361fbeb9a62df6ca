/*
 * Base fragment that wires in Hilt: it hands out a FragmentContextWrapper as its context, builds
 * one FragmentComponentManager on first use, injects on the first attach, and inflates views
 * through a wrapped inflater. Both onAttach overloads share initContextWrapper and the injected
 * flag, so whichever runs first does the injection.
 */
package app.room.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.base.BaseViewModel;
import app.common.flow.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean wrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // With no base context and wrapperReady false this returns null, as after detach; when
        // wrapperReady is true the existing wrapper is still returned.
        if (super.getContext() == null && !this.wrapperReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if a wrapper already exists whose activity differs from the one now attaching, so
        // a retained fragment cannot carry an old context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement RoomBaseFragment2Injector and this fragment
            // must be a RoomBaseFragment2, or these casts throw.
            RoomBaseFragment2Injector injector = (RoomBaseFragment2Injector) generatedComponent();
            RoomBaseFragment2 roomBaseFragment2 = (RoomBaseFragment2) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater into a new wrapper, so views inflated by this fragment see
        // the Hilt-aware context.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later attaches reuse it, and wrapperReady is
        // fixed from the Hilt flag at that moment.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RoomBaseFragment2Injector injector = (RoomBaseFragment2Injector) generatedComponent();
            RoomBaseFragment2 roomBaseFragment2 = (RoomBaseFragment2) this;
            injector.inject();
        }
    }
}
