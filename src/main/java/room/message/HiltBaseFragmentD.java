/*
 * Hilt attach plumbing: it wraps context and inflater with
 * FragmentComponentManager.createContextWrapper and runs injection once from onAttach. State is
 * held in contextWrapper6, hasContext5 and injected6. Both attach overloads build the wrapper
 * before inject. The activity overload also rejects a re-attach to a different activity than the
 * existing wrapper's.
 */
package room.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for RoomMessageListFragment2; the cast in inject requires this instance to be a
 * RoomMessageListFragment2.
 */
public abstract class HiltBaseFragmentD extends BaseRoomMessageFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper6;
    public boolean hasContext5;
    public boolean injected6 = false;

    private void injectContextWrapper() {
        if (this.contextWrapper6 == null) {
            this.contextWrapper6 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext5 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null comes back only while there is no base context and hasContext5 is false. Otherwise
        // the wrapper is built if absent and returned.
        if (super.getContext() == null && !this.hasContext5) {
            return null;
        }
        injectContextWrapper();
        return this.contextWrapper6;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper6;
        // An earlier wrapper that resolves to another activity makes checkState throw instead of
        // reusing a wrapper tied to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a freshly created wrapper so layouts inflated for this fragment
        // use its context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void inject() {
        if (!this.injected6) {
            this.injected6 = true;
            // The component returned by generatedComponent must implement RoomScrollListener, else
            // this cast throws. onScrollToBottom is then called once per instance.
            RoomScrollListener listener = (RoomScrollListener) generatedComponent();
            RoomMessageListFragment2 fragment = (RoomMessageListFragment2) this;
            listener.onScrollToBottom();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        inject();
    }
}
