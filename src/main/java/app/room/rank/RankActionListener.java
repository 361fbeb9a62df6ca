/*
 * A click listener whose constructor type selects one of five actions, each casting the target
 * object to a different class. The actions are: open a guardian-rank receiver's profile, launch a
 * mic-count score switch, open a PK duration picker with five choices, scroll a message list to
 * the top, or close the voice-room rank activity. The type and the target must be created as a
 * matching pair.
 */
package app.room.rank;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.lifecycle.LifecycleOwnerKt;

import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.ui.rank.room.VoiceRoomRankActivity;

import databinding.MessageFragmentBinding;

import dialog.OptionPickerDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import room.message.BaseRoomMessageFragment;

import app.room.dialog.MicCountDialog;
import app.room.dialog.PkTimeDialog;
import app.room.dialog.SwitchScoreCoroutine;

import toast.ToastUtils;

public final class RankActionListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public RankActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type outside 0 to 3 falls through to default and treats the target as a
        // VoiceRoomRankActivity.
        switch (this.type) {
            case 0:
                GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) this.target;
                // A receiver id of 0 shows the 神秘人 toast; any other id opens the profile page
                // through ARouter.
                if (item.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.show("神秘人");
                } else {
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", item.getReceiver_user_info().getUser_id()).navigation();
                }
                return;
            case 1:
                MicCountDialog micCountDialog = (MicCountDialog) this.target;
                // The dialog's current isOn value is passed to the coroutine. The coroutine is
                // launched in the dialog's lifecycle scope, so it is cancelled when that lifecycle
                // ends.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(micCountDialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwitchScoreCoroutine(micCountDialog.isOn, micCountDialog, null));
                return;
            case 2:
                PkTimeDialog pkTimeDialog = (PkTimeDialog) this.target;
                // Five durations are offered, from 5 minutes to 1 hour. The choice comes back
                // through FirstTimeSelectListener, which is assigned right after show() and before
                // the user can pick.
                List<String> asList = CollectionsKt.listOf(new String[]{"5分钟", "10分钟", "20分钟", "30分钟", "1小时"});
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("items", new ArrayList<>(asList));
                optionPickerDialog.setArguments(bundle);
                optionPickerDialog.show(pkTimeDialog.getParentFragmentManager(), optionPickerDialog.getTag());
                optionPickerDialog.selectListener = new PkTimeDialog.FirstTimeSelectListener(pkTimeDialog, optionPickerDialog);
                return;
            case 3:
                BaseRoomMessageFragment privateMessageFragment = (BaseRoomMessageFragment) this.target;
                MessageFragmentBinding messageFragmentBinding = (MessageFragmentBinding) privateMessageFragment.binding;
                // Smooth-scrolls the message list to adapter position 0.
                messageFragmentBinding.recyclerView.smoothScrollToPosition(0);
                return;
            default:
                VoiceRoomRankActivity voiceRoomRankActivity = (VoiceRoomRankActivity) this.target;
                voiceRoomRankActivity.finish();
                return;
        }
    }
}
