/*
 * Base fragment that wires a room screen into Hilt injection. It builds a FragmentComponentManager
 * lazily under a lock and wraps the host context in a FragmentContextWrapper, so views and
 * inflaters see fragment scope. The default ViewModel factory goes through Hilt, and on the first
 * attach it fetches the component and calls onRoomRefresh on it. Each onAttach overload creates
 * the wrapper before that injection step, and the injected flag limits the step to once per
 * instance.
 */
package app.room.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import app.base.BaseViewModel;
import app.common.flow.BaseFragment;
import c5.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import f2.ViewBinding;
import pk.FragmentGetContextFix;
import rk.DefaultViewModelFactories;
import tk.GeneratedComponentManager;

public abstract class HiltRoomBaseFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and reused; onAttach(Activity) also reads it to catch
     * reattachment to a different activity.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * Computed from the host context together with the wrapper; getContext uses it to decide
     * whether to return null while the fragment has no context.
     */
    public boolean getContextFixDisabled;
    /**
     * volatile so the double-checked locking in c() hands other threads a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the injection step runs once.
     */
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager is set,
        // and the second check inside stops two threads from each creating a manager.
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
        // Returns null only when the fragment has no context and the fix flag is false. Otherwise
        // it builds the wrapper if needed and returns it, so callers always get the Hilt-aware
        // context.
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
        // The flag is set before the component call, so injection is not retried on a later attach
        // even if that call throws.
        if (!this.injected) {
            this.injected = true;
            RoomRefreshListener injector = (RoomRefreshListener) c();
            RoomBaseFragment fragment = (RoomBaseFragment) this;
            injector.onRoomRefresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned with a fresh wrapper around itself, so views inflated for this
        // fragment get a context tied to it.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    // Lazily wraps the host context so Hilt can resolve fragment-scoped bindings.
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Evaluated once, from the unwrapped context, at the same moment the wrapper is
            // created.
            this.getContextFixDisabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Repeats onAttach(Activity) without the activity check. Both overloads may run on one
        // attach, and the null check in ensureContextWrapper and the injected flag keep the work
        // from repeating.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RoomRefreshListener injector = (RoomRefreshListener) c();
            RoomBaseFragment fragment = (RoomBaseFragment) this;
            injector.onRoomRefresh();
        }
    }
}
