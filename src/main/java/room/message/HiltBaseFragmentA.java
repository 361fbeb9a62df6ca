/*
 * Hilt attach plumbing for a BaseRoomMessageFragment subclass: it wraps the fragment's context and
 * layout inflater in a FragmentContextWrapper and triggers injection from onAttach. The wrapper is
 * created once, on the first attach or the first getContext call, and hasContext3 is captured
 * alongside it. Both onAttach overloads build the wrapper before inject, and injected4 keeps
 * inject's body to one run per instance.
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

public abstract class HiltBaseFragmentA extends BaseRoomMessageFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper4;
    public boolean hasContext3;
    public boolean injected4 = false;

    private void injectContextWrapper() {
        if (this.contextWrapper4 == null) {
            this.contextWrapper4 = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.hasContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the host context is absent and hasContext3 is false. Otherwise
        // the lazily built wrapper stands in for the raw context.
        if (super.getContext() == null && !this.hasContext3) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper4;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper4;
        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // throws.
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a fresh wrapper rather than contextWrapper4, so inflated views
        // carry this fragment's context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected4) {
            this.injected4 = true;
            // Both casts throw unless the component implements InjectorA and this instance is an
            // InjectableFragmentA. injectFragment then runs once.
            InjectorA injector = (InjectorA) generatedComponent();
            InjectableFragmentA fragment = (InjectableFragmentA) this;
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
