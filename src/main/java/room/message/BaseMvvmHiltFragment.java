/*
 * Hilt plumbing for binding-and-view-model fragments. It lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater in a
 * FragmentContextWrapper, and sends view-model creation through Hilt's default factory. Both
 * onAttach overloads create the wrapper before calling inject. The injected flag limits inject's
 * body to one run per instance. The activity overload also checks that a repeat attach uses the
 * same activity the existing wrapper was built on.
 */
package room.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;
import app.common.flow.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMvvmHiltFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasContext;
    /**
     * Marked volatile so the unlocked first null check in generatedComponent sees a fully
     * constructed manager once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and hasContext false, this returns null as the base Fragment would.
        // Otherwise the wrapper is built on demand and returned in place of the raw context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's DefaultViewModelFactories, and the fragment's view
        // models are created with the factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A non-null wrapper means an earlier attach already happened. Attaching again to a
        // different activity fails checkState and throws.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a context wrapper so views inflated for this fragment resolve
        // against the fragment's Hilt context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Built only once. hasContext is captured from FragmentGetContextFix at the same moment,
        // and getContext relies on it after the host context is gone.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before the component is touched, so every later attach skips this block.
        if (!this.injected) {
            this.injected = true;
            RoomEventCallback callback = (RoomEventCallback) generatedComponent();
            BaseRoomMessageFragment fragment = (BaseRoomMessageFragment) this;
            callback.onRoomEvent();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
