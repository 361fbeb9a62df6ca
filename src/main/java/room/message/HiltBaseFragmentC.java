/*
 * Hilt attach plumbing for GlobalMessageFragment's base. Context wrappers come from
 * FragmentComponentManager.createContextWrapper, and state lives in contextWrapper2, hasContext2
 * and injected2. Either onAttach overload builds the wrapper, then calls inject, which does its
 * work once per instance. The activity overload first checks that any earlier wrapper belongs to
 * the same activity.
 */
package room.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragmentC extends BaseRoomMessageFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    public boolean hasContext2;
    public boolean injected2 = false;

    private void injectContextWrapper() {
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Mirrors the base Fragment's null when no host context exists and hasContext2 is false.
        // Otherwise it returns the shared wrapper, building it first if needed.
        if (super.getContext() == null && !this.hasContext2) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper2;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper2;
        // Fails with an exception when a wrapper from a previous attach resolves to a different
        // activity, so one instance cannot move between activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a new wrapper made by createContextWrapper, so views
        // inflated from it see this fragment as their context owner.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            // The component must implement RecordRefreshListener and this instance must be a
            // GlobalMessageFragment, or the casts throw. onRecordsRefreshed then runs once,
            // guarded by injected2.
            RecordRefreshListener listener = (RecordRefreshListener) generatedComponent();
            GlobalMessageFragment fragment = (GlobalMessageFragment) this;
            listener.onRecordsRefreshed();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        inject();
    }
}
