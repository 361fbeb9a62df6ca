/*
 * A single click listener class serves five unrelated views: the type fixed at construction picks
 * a branch in onClick, and that branch casts target to the object it needs. Types 0 to 3 press
 * back in the profile editor, open a love-rank receiver's home page, dismiss the end-live dialog,
 * or hand the PK dialog's two durations to its callback. Every other type reports the bottom bar's
 * mute state. A mismatched target fails only at click time, with a ClassCastException.
 */
package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.view.bottombar.BottomBarView;

import app.room.dialog.EndLiveDialog;
import app.room.dialog.PkTimeDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtils;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Only 0 to 3 are matched explicitly; every other value, negatives included, falls to the
     * default branch.
     */
    public final int type;
    public final Object target;

    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditPersonalProfileActivity editPersonalProfileActivity = (EditPersonalProfileActivity) this.target;
                int i = EditPersonalProfileActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editPersonalProfileActivity, "this$0");
                editPersonalProfileActivity.onBackPressed();
                return;
            case 1:
                LoveRankBean.LoveRankBeanItem loveRankBeanItem = (LoveRankBean.LoveRankBeanItem) this.target;
                Intrinsics.checkNotNullParameter(loveRankBeanItem, "$item");
                // A receiver id of 0 only shows a toast. Any other id, say 42, is routed through
                // ARouter to the personal home page with extraCommon = 42.
                if (loveRankBeanItem.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.show("神秘人");
                    return;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", loveRankBeanItem.getReceiver_user_info().getUser_id()).navigation();
                return;
            case 2:
                EndLiveDialog endLiveDialog = (EndLiveDialog) this.target;
                int i2 = EndLiveDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(endLiveDialog, "this$0");
                endLiveDialog.dismiss();
                return;
            case 3:
                PkTimeDialog pkTimeDialog = (PkTimeDialog) this.target;
                int i3 = PkTimeDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pkTimeDialog, "this$0");
                rh.PkDialogBinding binding = pkTimeDialog.binding;
                if (binding == null) {
                    // Throws Kotlin's UninitializedPropertyAccessException if the binding was
                    // never set; the throw null after it only ends the branch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both fields are read at click time, so the callback gets whatever text the user
                // last left in them.
                int firstDuration = PkTimeDialog.parseDurationSeconds(binding.firstTimeText.getText().toString());
                rh.PkDialogBinding binding2 = pkTimeDialog.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int secondDuration = PkTimeDialog.parseDurationSeconds(binding2.secondTimeText.getText().toString());
                Function2<? super Integer, ? super Integer, kotlin.Unit> onConfirm = pkTimeDialog.onTimeSelected;
                // With no onTimeSelected callback set, the parsed values are dropped.
                if (onConfirm != null) {
                    onConfirm.invoke(Integer.valueOf(firstDuration), Integer.valueOf(secondDuration));
                    return;
                }
                return;
            default:
                BottomBarView bottomBarView = (BottomBarView) this.target;
                int i4 = BottomBarView.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(bottomBarView, "this$0");
                BottomBarView.BottomBarListener bottomBarListener = bottomBarView.listener;
                if (bottomBarListener != null) {
                    // View.VISIBLE is 0, so onMuteChanged gets true exactly when tvGlobal is
                    // shown.
                    bottomBarListener.onMuteChanged(bottomBarView.tvGlobal.getVisibility() == 0);
                    return;
                }
                return;
        }
    }
}
