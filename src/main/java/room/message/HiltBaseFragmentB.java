/*
 * Same attach plumbing for another BaseRoomMessageFragment subclass, keeping its state in
 * contextWrapper5, hasContext4 and injected5. getContext and either onAttach overload create the
 * wrapper lazily, and the attach paths then call inject. The activity overload first requires any
 * existing wrapper to belong to that same activity. The injected5 flag keeps the injection call to
 * a single run even if onAttach repeats.
 */
package room.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import preconditions.StateChecks;

public abstract class HiltBaseFragmentB extends BaseRoomMessageFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper5;
    public boolean hasContext4;
    public boolean injected5 = false;

    private void injectContextWrapper() {
        if (this.contextWrapper5 == null) {
            this.contextWrapper5 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasContext4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when the base context is gone and hasContext4 was not set by
        // FragmentGetContextFix; any other call returns the wrapper.
        if (super.getContext() == null && !this.hasContext4) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper5;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper5;
        // Re-attaching to a different activity than the one the existing wrapper resolves to fails
        // checkState with an exception.
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request gets its own new wrapper around the inflater, cloned so inflated
        // views see this fragment's context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected5) {
            this.injected5 = true;
            // The component must implement InjectorB and this instance must be an
            // InjectableFragmentB, or the casts throw ClassCastException.
            InjectorB injector = (InjectorB) generatedComponent();
            InjectableFragmentB fragment = (InjectableFragmentB) this;
            injector.injectFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        inject();
    }
}
