/*
 * Click handler that opens a new FirstChargeDialog on each click. The dialog gets the first-charge
 * data held in UserInfoManager.firstCharge at click time and a FirstChargeClickHandler that refers
 * back to the same dialog.
 */
package app.room.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.FirstChargeDialog;
import app.userdata.UserInfoManager;
import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * 首充点击
 */
public final class FirstChargeClickListener implements View.OnClickListener {
    public final RoomBaseFragment fragment;

    public FirstChargeClickListener(RoomBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 获取首充信息
        int roomBaseFragment = RoomBaseFragment.DEFAULT_VALUE;
        Fragment roomBaseFragment1 = this.fragment;
        Intrinsics.checkNotNullParameter(roomBaseFragment1, "");
        FirstCharge firstCharge = UserInfoManager.firstCharge;

        // 显示首充对话框
        FirstChargeDialog firstChargeDialog = new FirstChargeDialog();
        firstChargeDialog.firstCharge = firstCharge;
        firstChargeDialog.callback = new FirstChargeClickHandler(firstChargeDialog);
        // Because the dialog is shown through the child fragment manager, it belongs to this
        // fragment and is destroyed with it rather than outliving it in the activity.
        firstChargeDialog.show(roomBaseFragment1.getChildFragmentManager(), firstChargeDialog.getTag());
    }
}
