/*
 * Works like a kind-coded click listener: the integer from the constructor picks one of five
 * actions, and the Object target is cast to the type that action needs, so a wrong pairing fails
 * only when clicked. The actions leave the decoration screen, open a sender's page, choose a time,
 * confirm a selection dialog or run a room action.
 */
package app.ui.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import com.star.cosmo.room.bean.AchievementBean;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.room.dialog.SelectionDialogFragment;
import roomdialog.TimeSelectDialog;
import roomui.RoomAction;
import roomui.RoomActionDialog;
import toast.ToastUtils;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Kind 0 goes back, 1 opens a user page, 2 selects a time and 3 selects and dismisses; every
     * other value runs the room action.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ComponentActivity activity = (DecorationActivity) target;
                    int tab = DecorationActivity.INITIAL_TAB;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Treated like the system back key, so the activity's own back handling
                    // decides whether it finishes.
                    activity.onBackPressed();
                    return;
                }
            case 1:
                openUserPage((AchievementBean.AchievementBeanItem.SenderUserInfo) target);
                return;
            case 2:
                selectTime((TimeSelectDialog) target);
                return;
            case 3:
                selectAndDismiss((SelectionDialogFragment) target);
                return;
            default:
                performRoomAction((RoomActionDialog) target);
                return;
        }
    }

    private void selectTime(TimeSelectDialog dialog) {
        int state = TimeSelectDialog.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Always passes the fixed string "600" to selectTime.
        dialog.selectTime("600");
    }

    private void selectAndDismiss(SelectionDialogFragment selectionDialogFragment) {
        int selection = SelectionDialogFragment.DEFAULT_SELECTION;
        Intrinsics.checkNotNullParameter(selectionDialogFragment, "this$0");
        // The callback is optional and receives the fixed value 10. It runs before dismiss, so it
        // sees the dialog still open, and the dialog is dismissed even when no callback is set.
        Function1 function1 = selectionDialogFragment.selectCallback;
        if (function1 != null) {
            function1.invoke(10);
        }
        selectionDialogFragment.dismiss();
    }

    private void performRoomAction(RoomActionDialog dialog) {
        int tab = RoomActionDialog.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The RoomAction is built around the same dialog it is then performed on.
        dialog.perform(new RoomAction(dialog));
    }

    private void openUserPage(AchievementBean.AchievementBeanItem.SenderUserInfo senderUserInfo) {
        Intrinsics.checkNotNullParameter(senderUserInfo, "$user");
        // Id 0 shows the "神秘人" (mystery person) toast instead of opening a page; any other id is
        // sent through ARouter as the "extraCommon" extra.
        if (senderUserInfo.getUser_id() == 0) {
            ToastUtils.show("神秘人");
        } else {
            ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                    .withInt("extraCommon", senderUserInfo.getUser_id()).navigation();
        }
    }
}
