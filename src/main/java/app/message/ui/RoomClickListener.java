/*
 * Kind-switched click listener. Kind 0 routes through ARouter to the web screen with the global
 * message rule URL, and kind 1 picks the third preset text. Any other kind opens EditRoomDialog
 * for the room held by RoomConfigDialog, then dismisses that dialog.
 */
package app.message.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.room.bean.RoomInfoBean;

import app.config.RouteUrls;
import roombinding.DialogPresetTextBinding;
import roomdialog.PresetTextDialog;
import app.room.dialog.RoomConfigDialog;
import room.editroom.EditRoomDialog;

public final class RoomClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public RoomClickListener(Object o, int i) {
        this.kind = i;
        this.owner = o;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GlobalMessageActivity activity = (GlobalMessageActivity) owner;
                // The path and the url extra key must match the route registered for the web
                // screen, and the activity serves as the navigation context.
                ARouter.getInstance().build("/module_web/WebActivity")
                        .withString("url", RouteUrls.GLOBAL_MESSAGE_RULE_URL).navigation(activity);
                return;
            }
            case 1: {
                PresetTextDialog dialog = (PresetTextDialog) owner;
                DialogPresetTextBinding binding = dialog.binding;
                dialog.onTextSelected(binding.tvPresetThird.getText().toString());
                return;
            }
            default: {
                RoomConfigDialog dialog = (RoomConfigDialog) owner;
                RoomInfoBean roomInfo = dialog.roomInfo;
                // RoomInfoDialog (name, notice, cover) is EditRoomDialog.
                EditRoomDialog infoDialog = new EditRoomDialog(roomInfo);
                infoDialog.show(dialog.getParentFragmentManager(), infoDialog.getTag());
                dialog.dismiss();
            }
        }
    }
}
