/*
 * Sends a view click to one of several screen handlers, picked by the action code given at
 * construction. The target is the object that handler works on. Codes 0 to 5 each expect one
 * target type: first-charge dialog, system message screen, auto-hide dialog, wish purchase dialog,
 * wish dialog and guardian rank item. Any other code treats the target as a room base panel. The
 * listener holds only these two final fields.
 */
package app.click;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import com.star.cosmo.message.ui.system.SystemMessageActivity;
import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBasePanel;
import com.tencent.mmkv.MMKV;

import dialog.AutoHideDialog;
import app.room.dialog.MakeWishPurchaseDialog;
import app.room.dialog.WishDialog;

import room.rank.GuardRankAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import toast.ToastUtils;

import app.userdata.UserDataManager;

import card.UserCardLauncher;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value outside 0 to 5 falls through to the room panel
     * branch.
     */
    public final int action;
    /**
     * Must be of the type that the action's branch casts to, or the click throws
     * ClassCastException. A null target passes the cast and then fails the not-null check.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                FirstChargeDialog firstChargeDialog = (FirstChargeDialog)target;
                int initialCode = FirstChargeDialog.initialCode;
                Intrinsics.checkNotNullParameter(firstChargeDialog, "this$0");
                firstChargeDialog.dismiss();
                return;
            case 1:
                SystemMessageActivity systemMessageActivity = (SystemMessageActivity)target;
                int initialCode2 = SystemMessageActivity.initialCode;
                Intrinsics.checkNotNullParameter(systemMessageActivity, "this$0");
                systemMessageActivity.onBackPressed();
                return;
            case 2:
                AutoHideDialog autoHideDialog = (AutoHideDialog)target;
                int initialCode3 = AutoHideDialog.initialCode;
                Intrinsics.checkNotNullParameter(autoHideDialog, "this$0");
                // Removes the pending hideTask from the container's queue, so an auto-hide that is
                // already scheduled does not run after this tap.
                autoHideDialog.getBinding().container.removeCallbacks(autoHideDialog.hideTask);
                return;
            case 3:
                MakeWishPurchaseDialog makeWishPurchaseDialog = (MakeWishPurchaseDialog)target;
                int defaultStyle = MakeWishPurchaseDialog.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(makeWishPurchaseDialog, "this$0");
                // Opens the wallet screen with the dialog's context; this branch does not dismiss
                // the dialog.
                ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(makeWishPurchaseDialog.getContext());
                return;
            case 4:
                WishDialog wishDialog = (WishDialog)target;
                int initialCode4 = WishDialog.initialCode;
                Intrinsics.checkNotNullParameter(wishDialog, "this$0");
                // Toggles the stored animation preference
                MMKV defaultMMKV = MMKV.defaultMMKV();
                // decodeBool returns false for a key that was never written, so the first tap
                // stores true.
                boolean booleanValue = defaultMMKV.decodeBool("enable.game.box.animation");
                MMKV.defaultMMKV().encode("enable.game.box.animation", !booleanValue);
                // Runs after the write, so the switch is refreshed only once the new value is
                // stored.
                wishDialog.updateAnimSwitch();
                return;
            case 5:
                GuardianBean.GuardianBeanItem guardianBeanItem = (GuardianBean.GuardianBeanItem)target;
                int selectGId = GuardRankAdapter.initialCode;
                Intrinsics.checkNotNullParameter(guardianBeanItem, "$gb");
                // A user id of 0 marks an anonymous receiver
                if (guardianBeanItem.getReceiver_user_info().getUser_id() == 0) {
                    // Shows a "mysterious person" toast instead of opening a profile.
                    ToastUtils.showToast("神秘人");
                }
                else {
                    // Opens the receiver's home page and passes the id as the int extra
                    // extraCommon; MultiClickListener has the matching sender variant.
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity")
                            .withInt("extraCommon", guardianBeanItem.getReceiver_user_info().getUser_id()).navigation();
                }
                return;
            default:
                RoomBasePanel roomPanel = (RoomBasePanel)target;
                int initialCode5 = RoomBasePanel.initialCode;
                Intrinsics.checkNotNullParameter(roomPanel, "this$0");
                SeatBean value = roomPanel.getRoomViewModel().selectedSeat.getValue();
                // With no selected seat the tap does nothing.
                if (value != null) {
                    String valueOf = String.valueOf(value.getUserId());
                    // Opens the card only when the id text parses as an int. A value outside int
                    // range, such as 3000000000, makes toIntOrNull return null, so the tap is
                    // ignored.
                    if (StringsKt.toIntOrNull(valueOf) != null) {
                        List userIds = CollectionsKt.listOf(valueOf);

                        // The same id also goes in as the only entry of the user id list, next to
                        // the shared user data manager; the last argument is false.
                        UserCardLauncher.show(valueOf, UserDataManager.Companion.getInstance(), userIds, false);
                    }
                }
                return;
        }
    }
}
