/*
 * Click listener that dispatches on an action code fixed at construction, casting the stored
 * target to the type that code needs. Code 0 opens a guardian row receiver's home page, code 1
 * starts a hold-down-seat job from a payment dialog, code 2 handles a tap on a party room's
 * big-head seat (seat 0), code 3 calls the drawer listener's special action, and any other code
 * closes a wallet activity. Seat and role decisions read the shared room manager at click time, so
 * they reflect current room state.
 */
package room.rank;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import android.view.View;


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
import card.UserCardLauncher;
import toast.ToastUtils;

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
                // Receiver id 0 marks a hidden user; an info toast replaces navigation.
                if (item.getReceiver_user_info().getUser_id() == 0) {
                    ToastUtils.showInfo("神秘人");
                } else {
                    ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", item.getReceiver_user_info().getUser_id()).navigation();
                }
                break;
            }
            case 1: {
                PayDialogFragment fragment = (PayDialogFragment) target;
                int type = PayDialogFragment.TYPE;

                // The room owner cannot be removed from a seat, so a warning toast is shown and no
                // job is started.
                boolean isRoom = companion.getInstance().isOwner(fragment.userId);
                if (isRoom) {
                    ToastUtils.showWarning("无法抱下房主");
                    return;
                }

                boolean goObtainRoom = true;

                // The flag passed to the job is true when the room manager reports entering or the
                // current user owns the room, and false otherwise.
                if (companion.getInstance().isEntering) {
                    goObtainRoom = true;
                } else if (companion.getInstance().isSelfOwner()) {
                    goObtainRoom = true;
                } else {
                    goObtainRoom = false;
                }

                PayDialogFragment.Callback callback = new PayDialogFragment.Callback(fragment);
                // The job runs in the fragment's lifecycle scope and reports back through a
                // callback bound to the same fragment.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HoldDownSeatJob(fragment, null, callback, goObtainRoom));
                break;
            }
            case 2: {
                PartyRoomFragment fragment = (PartyRoomFragment) target;
                int type = PartyRoomFragment.REQUEST_CODE;

                SeatBean seatBean = fragment.getViewModel().bigHeadSeat.getValue();
                // A missing seat, a null id or an empty id all count as an empty seat.
                boolean emptySeat = seatBean == null || seatBean.getUserId() == null || seatBean.getUserId().length() == 0;

                // This action always targets seat 0, the big-head seat.
                int seatNo = 0;

                if (emptySeat) {
                    // A user already seated moves to seat 0; anyone else enters it directly.
                    if (companion.getInstance().isSelfOnSeat()) {
                        // In seating type 2 a non-owner moves through a view-model coroutine;
                        // otherwise the voice room moves the seat and reports back to the
                        // fragment.
                        if (fragment.getViewModel().isSeatingType2() && !companion.getInstance().isSelfOwner()) {
                            RoomBaseViewModel roomBaseViewModel = fragment.getViewModel();
                            int roomId = fragment.getRoomId();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(roomBaseViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveSeatCoroutine(roomBaseViewModel, roomId, seatNo, null));
                        } else {
                            fragment.getTrtcVoiceRoom().moveSeat(seatNo, new RoomLoadCallback(fragment, seatNo));
                        }
                    } else {
                        fragment.enterSeat(seatNo);
                    }
                } else {
                    String seatUserId = seatBean.getUserId();
                    companion.getInstance();
                    // Ids are compared as strings, so self id 42 matches "42" but not "042".
                    if (String.valueOf(RoomManager.getSelfUserId()).equals(seatUserId)) {
                        fragment.onSelfSeatClick(seatNo);
                    } else if (companion.getInstance().isEntering || companion.getInstance().isSelfOwner()) {
                        fragment.onOccupiedSeatClick(seatBean);
                    } else {
                        String userId2 = String.valueOf(seatBean.getUserId());
                        Integer targetIdInt = StringsKt.toIntOrNull(userId2);
                        // A non-numeric occupant id ends the click without showing a card.
                        if (targetIdInt == null) {
                            return;
                        }
                        List userIds = CollectionsKt.listOf(userId2);
                        UserCardLauncher.show(userId2, UserDataManager.Companion.getInstance(), userIds, false);
                    }
                }
                break;
            }
            case 3: {
                ListDrawerPopupView popupView = (ListDrawerPopupView) target;
                int type = ListDrawerPopupView.DEFAULT_FLAG;
                ListDrawerPopupView.DrawerActionListener listener = popupView.getListener();
                if (listener != null) {
                    listener.onSpecial();
                }
                break;
            }
            // Every code other than 0 to 3 lands here and treats the target as a wallet activity.
            default: {
                WalletActivityV2 activity = (WalletActivityV2) target;
                activity.onBackPressed();
            }
        }
    }
}
