/*
 * Routes a click to one of five actions, chosen by the kind code passed to the constructor, so one
 * listener class serves the decoration screen, a charm list item, two dialogs and a room view. The
 * target is kept as a plain Object and cast in onClick to the type that kind expects, so a
 * mismatched pair fails with ClassCastException only when the view is clicked. Each handler
 * null-checks the target before using it.
 */
package app.ui.click;

import android.view.View;

import ui.binding.DecorationBinding;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import com.star.cosmo.room.bean.CharmBean;
import com.star.cosmo.room.bean.signalling.CommonFlutter;
import app.gift.RoomView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.room.dialog.PkModelSwitchDialog;
import roomdialog.TimeSelectDialog;
import toast.ToastUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Kind 0 stops the decoration animation, 1 opens the receiver's page, and 2 and 3 dismiss
     * dialogs; any other value, negative ones included, runs the room view's callback.
     */
    public final int kind;

    public ActionClickListener(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                stopAnimation((DecorationActivity) target);
                return;
            case 1:
                openReceiverPage((CharmBean.CharmBeanItem) target);
                return;
            case 2:
                dismissTimeDialog((TimeSelectDialog) target);
                return;
            case 3:
                dismissPkDialog((PkModelSwitchDialog) target);
                return;
            default:
                openFlutter((RoomView) target);
                return;
        }
    }

    /**
     * Stops the binding's vapView only while it reports running, so a click with nothing playing
     * does nothing.
     */
    private void stopAnimation(DecorationActivity activity) {
        int tab = DecorationActivity.INITIAL_TAB;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (((DecorationBinding) activity.getBinding()).vapView.isRunning()) {
            ((DecorationBinding) activity.getBinding()).vapView.stopPlay();
        }
    }

    private void dismissTimeDialog(TimeSelectDialog dialog) {
        int state = TimeSelectDialog.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Passes the room view's index and its flutter's nav_to to the click callback; with no
     * callback nothing happens, and with no flutter the second argument is null.
     */
    private void openFlutter(RoomView roomView) {
        Intrinsics.checkNotNullParameter(roomView, "this$0");
        Function2 callback = roomView.onFlutterClick;
        if (callback != null) {
            Integer num = roomView.flutterIndex;
            CommonFlutter commonFlutter = roomView.flutter;
            callback.invoke(num, commonFlutter != null ? commonFlutter.getNav_to() : null);
        }
    }

    private void dismissPkDialog(PkModelSwitchDialog pkModelSwitchDialog) {
        int mode = PkModelSwitchDialog.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(pkModelSwitchDialog, "this$0");
        pkModelSwitchDialog.dismiss();
    }

    private void openReceiverPage(CharmBean.CharmBeanItem item) {
        Intrinsics.checkNotNullParameter(item, "$item");
        // A user id of 0 marks a receiver with no page to open, so the toast "神秘人" (mystery
        // person) is shown instead of navigating.
        if (item.getReceiver_user_info().getUser_id() == 0) {
            ToastUtils.show("神秘人");
        } else {
            // Any other id goes to the personal home page through ARouter, carried as the
            // "extraCommon" int extra.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                    .withInt("extraCommon", item.getReceiver_user_info().getUser_id()).navigation();
        }
    }
}
