package app.room.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.room.bean.RoomInfoBean;

/**
 * Click listener of the room settings sheet's admin entry (kind 0): opens the room's admins
 * (ManagerSettingActivity, extra "extraRoomID") and closes the sheet.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final RoomConfigDialog owner;
    public final int kind;

    public SettingsClickListener(RoomConfigDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RoomInfoBean roomInfo = owner.roomInfo;
        ARouter.getInstance().build("/module_room/ManagerSettingActivity")
                .withInt("extraRoomID", roomInfo != null ? roomInfo.getRoom_id() : 0)
                .navigation(owner.requireContext());
        // The sheet is closed only after navigation starts, because the navigation uses its
        // context.
        owner.dismiss();
    }
}
