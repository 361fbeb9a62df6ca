/*
 * A click listener that dispatches on the type given at construction and casts the target to a
 * different class in each branch. Type 0 opens a guardian-rank sender's profile, 1 asks for
 * confirmation before clearing mic counts, and 2 runs a PK mode dialog's close callback. Every
 * other type scrolls a room message list to the top.
 */
package app.room.rank;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.bean.GuardianBean;

import databinding.MessageFragmentBinding;

import app.click.CommonDialog;

import room.message.BaseRoomMessageFragment;

import roomdialog.ClearMicCountListener;
import app.room.dialog.MicCountDialog;
import app.room.dialog.PkModelSwitchDialog;

import toast.ToastUtils;

public final class RankClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public RankClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) this.target;
                // A sender id of 0 shows the 神秘人 toast instead of opening a profile.
                if (item.getSender_user_info().getUser_id() == 0) {
                    ToastUtils.show("神秘人");
                } else {
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", item.getSender_user_info().getUser_id()).navigation();
                }
                return;
            case 1:
                MicCountDialog micCountDialog = (MicCountDialog) this.target;
                // The clearing action is wired only to the confirm dialog's listener; this click
                // itself just shows the dialog.
                ClearMicCountListener clearMicCountListener = new ClearMicCountListener(micCountDialog);
                CommonDialog commonDialog = new CommonDialog();
                commonDialog.content = "是否立即清空麦位计数";
                commonDialog.confirmText = "确定";
                commonDialog.cancelText = "取消";
                commonDialog.style = 1;
                commonDialog.setListener(clearMicCountListener);
                // The dialog is stored in micCountDialog.dialogHelper before it is shown. It is
                // shown on the child fragment manager, so it belongs to MicCountDialog.
                micCountDialog.dialogHelper = commonDialog;
                FragmentManager childFragmentManager = micCountDialog.getChildFragmentManager();
                Fragment dialogHelper = micCountDialog.dialogHelper;
                commonDialog.show(childFragmentManager, dialogHelper.getTag());
                return;
            case 2:
                PkModelSwitchDialog pkModelSwitchDialog = (PkModelSwitchDialog) this.target;
                // Invokes the close callback held by the dialog; nothing else changes on this
                // click.
                pkModelSwitchDialog.onClose.invoke();
                return;
            default:
                BaseRoomMessageFragment chatRoomMessageFragment = (BaseRoomMessageFragment) this.target;
                MessageFragmentBinding messageFragmentBinding = (MessageFragmentBinding) chatRoomMessageFragment.binding;
                messageFragmentBinding.recyclerView.smoothScrollToPosition(0);
                return;
        }
    }
}
