/*
 * Same Hilt wiring as HiltRoomBaseFragment, used for party room screens. It differs only in its
 * first-attach step: it casts the component to RoomLifecycleListener and calls onRoomRelease. The
 * order is still the same: the context wrapper is ensured first, then the one-time component call
 * guarded by injected.
 */
package app.room.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

import app.base.BaseViewModel;
import app.common.flow.BaseFragment;
import c5.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import f2.ViewBinding;
import pk.FragmentGetContextFix;
import rk.DefaultViewModelFactories;
import tk.GeneratedComponentManager;

public abstract class HiltRoomFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {

    /**
     * Built lazily by ensureContextWrapper; getContext returns it, and onAttach(Activity) compares
     * it with the new activity.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    /**
     * Cached alongside the wrapper and consulted by getContext when the fragment has no base
     * context.
     */
    public boolean getContextFixDisabled;

    /**
     * Marked volatile so a manager published inside the synchronized block in c() is seen fully
     * built by readers outside it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Ensures onRoomRelease is reached at most once per fragment instance across both onAttach
     * overloads.
     */
    public boolean injected = false;

    @Override
    public final Object c() {
        // The outer null check avoids locking on every call; the inner one keeps a second thread
        // from replacing a manager the first thread has just created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null only while the fix flag is false; in every other case
        // the wrapper is created if missing and returned.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        Preconditions.e(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag flips before the component is called, so a failure there is not retried on the
        // next attach.
        if (!this.injected) {
            this.injected = true;
            RoomLifecycleListener injector = (RoomLifecycleListener) c();
            PartyRoomFragment fragment = (PartyRoomFragment) this;
            injector.onRoomRelease();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper per inflater call keeps inflated views bound to this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    // Lazily wraps the host context so Hilt can resolve fragment-scoped bindings.
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Taken from the raw host context at the moment the wrapper is first built.
            this.getContextFixDisabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // May run alongside onAttach(Activity) during one attach; the wrapper null check and the
        // injected flag make the second pass do nothing new.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RoomLifecycleListener injector = (RoomLifecycleListener) c();
            PartyRoomFragment fragment = (PartyRoomFragment) this;
            injector.onRoomRelease();
        }
    }
}
