/*
 * A click listener for three fragments, chosen by the action number. Action 0 flips the
 * capsule-toy animation flag stored in the default MMKV and refreshes the switch. Action 1 reports
 * choice 1 from a MicSelectDialog and closes it. Any other action opens a MicControlDialog from a
 * RoomOwnerFragment using the current room info and mic status.
 */
package app.room.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.bean.RoomInfoBean;
import com.tencent.mmkv.MMKV;

import app.gift.RoomManager;
import app.room.listener.RoomOwnerFragment;
import app.room.listener.OpenMicLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public MultiActionClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // toggles the capsule toys animation setting
                CapsuleToysDialog capsuleToysDialog = (CapsuleToysDialog) fragment;
                Intrinsics.checkNotNullParameter(capsuleToysDialog, "this$0");
                // decodeBool returns false for a missing key, so the first click stores true.
                boolean decodeBool = MMKV.defaultMMKV().decodeBool("enable.capsule.toys.animation");
                MMKV.defaultMMKV().encode("enable.capsule.toys.animation", !decodeBool);
                // Called after the encode, so the refreshed switch reads the new value.
                capsuleToysDialog.updateAnimSwitch();
                return;
            }
            case 1: {
                MicSelectDialog micSelectDialog = (MicSelectDialog) fragment;
                Intrinsics.checkNotNullParameter(micSelectDialog, "this$0");
                Function1 onSelected = micSelectDialog.onSelected;
                if (onSelected != null) {
                    onSelected.invoke(1);
                }
                micSelectDialog.dismiss();
                return;
            }
            default: {
                RoomOwnerFragment audienceFragment = (RoomOwnerFragment) fragment;
                Intrinsics.checkNotNullParameter(audienceFragment, "this$0");
                RoomInfoBean bean = audienceFragment.getViewModel().roomInfo.getValue();
                // When room info has not loaded yet, nothing is shown.
                if (bean != null) {
                    int micState = RoomManager.Companion.getInstance().state.micStatus;
                    // Uses seat position 0, passes the mic status from RoomManager as the state,
                    // keeps the recount rows hidden through the short constructor, and uses
                    // OpenMicLambda as the callback.
                    MicControlDialog micOperateDialog = new MicControlDialog(bean, micState, 0, OpenMicLambda.INSTANCE);
                    micOperateDialog.show(audienceFragment.getParentFragmentManager(), micOperateDialog.getTag());
                }
                return;
            }
        }
    }
}
