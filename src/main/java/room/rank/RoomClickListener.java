package room.rank;

import android.view.View;

import androidx.appcompat.widget.u1_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.d1_2;

import com.star.cosmo.room.bean.GuardianBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;
import com.star.cosmo.wallet.ui.WalletActivityV2;

import java.util.List;

import app.gift.RoomManager;
import app.room.dialog.HoldDownSeatJob;
import app.room.dialog.PayDialogFragment;
import app.room.listener.MoveSeatCoroutine;
import app.room.listener.RoomLoadCallback;
import app.userdata.UserDataManager;
import profile.UserCardHelper;
import toast.ToastUtils;

/**
 * One click listener shared by several screens. actionType decides how target is cast, so a
 * mismatched pair fails with ClassCastException on click.
 */
public final class RoomClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public RoomClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final RoomManager.Companion companion = RoomManager.Companion;
        switch (actionType) {
            case 0: {
                GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) target;
                // User id 0 is an anonymous user, so a toast is shown instead of opening a
                // profile.
                if (item.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.showInfo("神秘人");
                } else {
                    u1_2.c("/module_main/PersonalHomePageActivity").withInt("extraCommon", item.getReceiver_user_info().getUser_id()).navigation();
                }
                break;
            }
            case 1: {
                PayDialogFragment fragment = (PayDialogFragment) target;
                int type = PayDialogFragment.TYPE;

                // The room owner can never be removed from a seat.
                boolean isRoom = companion.getInstance().isOwner(fragment.userId);
                if (isRoom) {
                    ToastUtils.showWarning("无法抱下房主");
                    return;
                }

                boolean goObtainRoom = true;

                // goObtainRoom is true when isEntering is set or the current user is the owner,
                // and false otherwise.
                if (companion.getInstance().isEntering) {
                    goObtainRoom = true;
                } else if (companion.getInstance().isSelfOwner()) {
                    goObtainRoom = true;
                } else {
                    goObtainRoom = false;
                }

                PayDialogFragment.Callback callback = new PayDialogFragment.Callback(fragment);
                androidx.lifecycle.k_2.g(d0_2.e(fragment), null, 0, new HoldDownSeatJob(fragment, null, callback, goObtainRoom), 3);
                break;
            }
            case 2: {
                PartyRoomFragment fragment = (PartyRoomFragment) target;
                int type = PartyRoomFragment.TYPE;

                SeatBean seatBean = fragment.getViewModel().currentSeat.d();
                // A seat counts as empty when there is no current seat or its user id is null or
                // empty.
                boolean emptySeat = seatBean == null || seatBean.getUserId() == null || seatBean.getUserId().length() == 0;

                // Seat number is always 0 on this path.
                int seatNo = 0;

                if (emptySeat) {
                    if (companion.getInstance().isSelfOnSeat()) {
                        // In apply mode a non-owner moves through the view model coroutine,
                        // starting from their own seat index. Otherwise the seat manager moves
                        // them directly.
                        if (fragment.getViewModel().isApplyMode() && !companion.getInstance().isSelfOwner()) {
                            RoomBaseViewModel roomBaseViewModel = fragment.getViewModel();
                            int seatNo2 = fragment.getSelfSeatIndex();
                            d1_2.a(roomBaseViewModel, new MoveSeatCoroutine(roomBaseViewModel, seatNo2, seatNo, null));
                        } else {
                            fragment.getSeatManager().moveSeat(seatNo, new RoomLoadCallback(fragment, seatNo));
                        }
                    } else {
                        fragment.applySeat(seatNo);
                    }
                } else {
                    String seatUserId = seatBean.getUserId();
                    companion.getInstance();
                    // Ids are compared as strings because seat ids are stored as strings.
                    if (String.valueOf(RoomManager.getSelfUserId()).equals(seatUserId)) {
                        fragment.onSelfSeatClick(seatNo);
                    } else if (companion.getInstance().isEntering || companion.getInstance().isSelfOwner()) {
                        fragment.showSeatManageDialog(seatBean);
                    } else {
                        String userId2 = String.valueOf(seatBean.getUserId());
                        Integer targetIdInt = rm.i_2.d(userId2);
                        // Ids that do not convert to an Integer open no card.
                        if (targetIdInt == null) {
                            return;
                        }
                        List userIds = ke.l0_2.f(userId2);
                        UserCardHelper.show(userId2, UserDataManager.Companion.getInstance(), userIds, false);
                    }
                }
                break;
            }
            case 3: {
                ListDrawerPopupView popupView = (ListDrawerPopupView) target;
                int type = ListDrawerPopupView.TYPE;
                ListDrawerPopupView.Listener listener = popupView.listener;
                if (listener != null) {
                    listener.onSpecial();
                }
                break;
            }
            // Any unlisted actionType is treated as the wallet back action.
            default: {
                WalletActivityV2 activity = (WalletActivityV2) target;
                int type = WalletActivityV2.TYPE;
                activity.onBackPressed();
            }
        }
    }
}
