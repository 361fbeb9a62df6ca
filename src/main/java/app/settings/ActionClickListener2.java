package app.settings;

import android.view.View;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.view.bottombar.BottomBarView;

import app.room.binding.DialogPkTimeBinding;
import app.room.dialog.EndLiveDialog;
import app.room.dialog.PkTimeDialog;
import app.toast.ToastUtils;

/**
 * One shared click listener whose type selects both the cast of target and the action. Target must
 * match its type, or the cast throws.
 */
public final class ActionClickListener2 implements View.OnClickListener {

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
                jm.k_2.f(editPersonalProfileActivity, "this$0");
                editPersonalProfileActivity.onBackPressed();
                return;
            case 1:
                LoveRankBean.LoveRankBeanItem loveRankBeanItem = (LoveRankBean.LoveRankBeanItem) this.target;
                jm.k_2.f(loveRankBeanItem, "$item");
                // A user id of 0 marks a hidden receiver. A toast is shown instead of opening a
                // profile page.
                if (loveRankBeanItem.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.show("神秘人");
                    return;
                }
                androidx.appcompat.widget.u1_2.c("/module_main/PersonalHomePageActivity").withInt("extraCommon", loveRankBeanItem.getReceiver_user_info().getUser_id()).navigation();
                return;
            case 2:
                EndLiveDialog endLiveDialog = (EndLiveDialog) this.target;
                int i2 = EndLiveDialog.DEFAULT_VALUE;
                jm.k_2.f(endLiveDialog, "this$0");
                endLiveDialog.dismiss();
                return;
            case 3:
                PkTimeDialog pkTimeDialog = (PkTimeDialog) this.target;
                int i3 = PkTimeDialog.DEFAULT_VALUE;
                jm.k_2.f(pkTimeDialog, "this$0");
                DialogPkTimeBinding binding = pkTimeDialog.binding;
                // A null binding means the view was never inflated. The error is reported here
                // instead of a plain NullPointerException.
                if (binding == null) {
                    jm.k_2.m("binding");
                    throw null;
                }
                // Both fields are parsed before the callback runs, so onConfirm always receives a
                // pair of durations, first then second.
                int firstDuration = PkTimeDialog.parseDurationSeconds(binding.etFirstTime.getText().toString());
                DialogPkTimeBinding binding2 = pkTimeDialog.binding;
                if (binding2 == null) {
                    jm.k_2.m("binding");
                    throw null;
                }
                int secondDuration = PkTimeDialog.parseDurationSeconds(binding2.etSecondTime.getText().toString());
                im.p_2 onConfirm = pkTimeDialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke(Integer.valueOf(firstDuration), Integer.valueOf(secondDuration));
                    return;
                }
                return;
            default:
                BottomBarView bottomBarView = (BottomBarView) this.target;
                int i4 = BottomBarView.DEFAULT_COUNT;
                jm.k_2.f(bottomBarView, "this$0");
                BottomBarView.BottomBarListener bottomBarListener = bottomBarView.listener;
                if (bottomBarListener != null) {
                    // A visibility of 0 is View.VISIBLE. The mute flag passed on therefore follows
                    // whether tvGlobal is currently shown.
                    bottomBarListener.onMuteChanged(bottomBarView.tvGlobal.getVisibility() == 0);
                    return;
                }
                return;
        }
    }
}
