/*
 * Runnable for work on a fragment that runs later, where kind picks the action. Kind 0 opens the
 * wallet screen through ARouter from a WishPurchaseCoinDialog's context. Any other kind, with a
 * RoomOwnerFragment, asks the voice room to enter seat 0, unless RoomManager reports that the
 * current user is already on a seat.
 */
package app.room.dialog;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;

import app.room.listener.RoomOwnerFragment;
import app.room.listener.SeatEnterCallback;

import app.gift.RoomManager;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Runnable {
    public final int kind;
    /**
     * Must be a WishPurchaseCoinDialog for kind 0 and a RoomOwnerFragment otherwise, or the cast
     * in run throws.
     */
    public final Fragment target;

    public DelayedAction(Fragment fragment, int i10) {
        this.kind = i10;
        this.target = fragment;
    }

    @Override
    public final void run() {
        int i10 = this.kind;
        Fragment fragment = this.target;
        switch (i10) {
            case 0:
                Fragment wishPurchaseCoinDialog = (WishPurchaseCoinDialog) fragment;
                ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(wishPurchaseCoinDialog.getContext());
                return;
            default:
                RoomBaseFragment2 roomBaseFragment22 = (RoomOwnerFragment) fragment;
                int i12 = RoomOwnerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomBaseFragment22, "this$0");
                // Skips the request when the user is already seated, so a repeated run does not
                // enter again; 0 is the seat index passed to enterSeat.
                if (!RoomManager.Companion.getInstance().isSelfOnSeat()) {
                    com.blankj.utilcode.util.LogUtils.d("progressHoldSeat");
                    roomBaseFragment22.getVoiceRoom().enterSeat(0, new SeatEnterCallback());
                    return;
                }
                return;
        }
    }
}
