/*
 * A single click-listener class serves several unrelated screens. The int type chosen at
 * construction decides which branch runs and which class the target object is cast to. Type 0
 * opens a love-rank sender's profile, 1 submits or dismisses a room background editor, 2 opens a
 * two-choice PK time picker, 3 scrolls a global message list to the top, and any other value
 * notifies a bottom bar listener. A target whose class does not match its type fails with
 * ClassCastException when clicked.
 */
package app.room.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.lifecycle.LifecycleOwnerKt;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.room.bean.LoveRankBean;
import com.star.cosmo.room.view.bottombar.BottomBarView;

import databinding.MessageFragmentBinding;

import dialog.OptionPickerDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import room.message.GlobalMessageFragment;

import app.room.dialog.EditBgRoomDialog;
import app.room.dialog.PkTimeDialog;

import toast.ToastUtils;

public final class LoveRankClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; it selects the branch taken in onClick.
     */
    public final int type;

    /**
     * Cast in onClick to whichever class its type expects.
     */
    public final Object target;

    public LoveRankClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoveRankBean.LoveRankBeanItem item = (LoveRankBean.LoveRankBeanItem) this.target;
                // A user id of 0 shows the 神秘人 toast, and no profile page opens.
                if (item.getSender_user_info().getUser_id() == 0) {
                    ToastUtils.show("神秘人");
                } else {
                    // Navigates through ARouter, passing the user id under the extraCommon key.
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", item.getSender_user_info().getUser_id()).navigation();
                }
                return;
            case 1:
                EditBgRoomDialog editBgRoomDialog = (EditBgRoomDialog) this.target;
                // With no selected path there is nothing to submit, so the dialog closes.
                // Otherwise the loading view is shown and the submit coroutine runs in the
                // dialog's lifecycle scope, which cancels it when that lifecycle is destroyed.
                if (TextUtils.isEmpty(editBgRoomDialog.selectedPath)) {
                    editBgRoomDialog.dismiss();
                } else {
                    LoadingViewKt.toggleVisibility((LoadingWeakReference) editBgRoomDialog.loadingDialog.getValue(), true);
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editBgRoomDialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditBgRoomDialog.SubmitBgCoroutine(editBgRoomDialog, null));
                }
                return;
            case 2:
                PkTimeDialog pkTimeDialog = (PkTimeDialog) this.target;
                // Two durations are offered, and the picker reads them from its "items" argument.
                List<String> asList = CollectionsKt.listOf(new String[]{"5分钟", "10分钟"});
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("items", new ArrayList<>(asList));
                optionPickerDialog.setArguments(bundle);
                optionPickerDialog.show(pkTimeDialog.getParentFragmentManager(), optionPickerDialog.getTag());
                // The listener is assigned after show(). show() commits its fragment transaction
                // asynchronously, so the listener is in place before the user can pick anything.
                optionPickerDialog.selectListener = new PkTimeDialog.SecondTimeSelectListener(pkTimeDialog, optionPickerDialog);
                return;
            case 3:
                GlobalMessageFragment globalMessageFragment = (GlobalMessageFragment) this.target;
                MessageFragmentBinding messageFragmentBinding = (MessageFragmentBinding) globalMessageFragment.binding;
                messageFragmentBinding.recyclerView.smoothScrollToPosition(0);
                return;
            default:
                BottomBarView bottomBarView = (BottomBarView) this.target;
                BottomBarView.BottomBarListener bottomBarListener = bottomBarView.listener;
                if (bottomBarListener != null) {
                    // Reports true when tvGlobal is visible (0 is VISIBLE). When no listener is
                    // set, the click does nothing.
                    bottomBarListener.onSortMicChanged(bottomBarView.tvGlobal.getVisibility() == 0);
                }
                return;
        }
    }
}
