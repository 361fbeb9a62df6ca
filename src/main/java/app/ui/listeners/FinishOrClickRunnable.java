/*
 * Runnable whose action is chosen by an int type given at construction, acting on the object held
 * in target. Type 0 treats target as a LoginActivity and simulates a tap on the right tab text of
 * its binding. Any other type treats target as a PartyRoomFragment and finishes that fragment's
 * host activity.
 */
package app.ui.listeners;

import com.cosmo.account.ui.account.LoginActivity;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

import databinding.LoginLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FinishOrClickRunnable implements Runnable {

    public final int type;

    public final Object target;

    public FinishOrClickRunnable(Object _target, int _type) {
        this.type = _type;
        this.target = _target;
    }

    @Override
    public final void run() {
        int flageType = this.type;
        Object runContext = this.target;
        // Each branch casts target, so the type must match target's class or a ClassCastException
        // is thrown.
        switch (flageType) {
            case 0: {
                LoginActivity _this_activity = (LoginActivity) runContext;
                int initFlag = LoginActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(_this_activity, "this$0");
                ((LoginLayoutBinding) _this_activity.getBinding()).rightTabText.performClick();
                break;
            }
            default: {
                PartyRoomFragment _this_roomFragment = (PartyRoomFragment) runContext;
                int initFlag = PartyRoomFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(_this_roomFragment, "this$0");
                // requireActivity() throws when the fragment is not attached, so the finish runs
                // only while the fragment is still added.
                if (_this_roomFragment.isAdded()) {
                    _this_roomFragment.requireActivity().finish();
                }
            }
        }
    }
}
