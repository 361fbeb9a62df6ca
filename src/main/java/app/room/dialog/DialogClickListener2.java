/*
 * Click listener shared by four screens, where the type code given at construction picks both the
 * class the target is cast to and the action taken. Type 0 dismisses a GamePurchaseCoinDialog, 1
 * opens the wallet route from a RoomSelectGiftDialog's context, 2 shows the room's order list from
 * a RoomSeatFragment, and any other value passes a mic click to a BottomBarView's listener. The
 * target must match the type, or the cast throws ClassCastException.
 */
package app.room.dialog;

import android.view.View;

import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;
import com.star.cosmo.room.view.bottombar.BottomBarView;

import app.room.listener.RoomSeatFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;
import ui.room.dialog.OrderListDialogFragment;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls to the bottom-bar
     * case.
     */
    public final int type;
    public final Object target;

    public DialogClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GamePurchaseCoinDialog gamePurchaseCoinDialog = (GamePurchaseCoinDialog) this.target;
                Intrinsics.checkNotNullParameter(gamePurchaseCoinDialog, "this$0");
                gamePurchaseCoinDialog.dismiss();
                return;
            case 1:
                RoomSelectGiftDialog roomSelectGiftDialog = (RoomSelectGiftDialog) this.target;
                int giftDefault = RoomSelectGiftDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomSelectGiftDialog, "this$0");
                ARouter.getInstance().getClass();
                // Navigation uses the dialog's context, so the dialog must still be attached when
                // clicked.
                ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(roomSelectGiftDialog.getContext());
                return;
            case 2:
                RoomSeatFragment roomSeatFragment = (RoomSeatFragment) this.target;
                int seatIndex = RoomSeatFragment.ORDER_SEAT_INDEX;
                Intrinsics.checkNotNullParameter(roomSeatFragment, "this$0");
                RoomInfoBean roomInfo = roomSeatFragment.getViewModel().roomInfo.getValue();
                // When the view model holds no room info yet, the click does nothing.
                if (roomInfo != null) {
                    OrderListDialogFragment orderListDialogFragment = new OrderListDialogFragment(roomInfo);
                    orderListDialogFragment.show(roomSeatFragment.getParentFragmentManager(), orderListDialogFragment.getTag());
                    return;
                }
                return;
            default:
                BottomBarView bottomBarView = (BottomBarView) this.target;
                int bottomBarCount = BottomBarView.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(bottomBarView, "this$0");
                BottomBarView.BottomBarListener bottomBarListener = bottomBarView.listener;
                // The listener field may be null; the mic click is then dropped without effect.
                if (bottomBarListener != null) {
                    bottomBarListener.onMicClicked();
                    return;
                }
                return;
        }
    }
}
