/*
 * Handles a tap on a voice-room seat, given the seat and its zero-based index. On an occupied seat
 * it opens a profile card, a PayDialogFragment for another user, or a mic control dialog for the
 * user's own seat. The choice depends on RoomManager's owner and entering state. On an empty seat
 * the owner gets a toast; other users enter the seat, move to it, or in seating type 2 launch
 * MoveSeatCoroutine. The handler always returns Unit.
 */
package app.room.listener;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import java.util.Iterator;
import java.util.List;

import app.room.dialog.MicControlDialog;
import app.room.dialog.PayDialogFragment;
import card.UserCardLauncher;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.gift.RoomManager;
import toast.ToastUtils;
import app.userdata.UserDataManager;

public final class SeatClickHandler extends Lambda<Unit> implements Function2<SeatBean, Integer, Unit> {
    public final RoomBaseFragment2 fragment;

    public SeatClickHandler(RoomBaseFragment2 roomBaseFragment2) {
        super(2);
        this.fragment = roomBaseFragment2;
    }

    @Override
    public final Unit invoke(SeatBean seatBean, Integer index) {
        int intValue = index.intValue();
        Intrinsics.checkNotNullParameter(seatBean, "seatBean");
        boolean isUsed = seatBean.isUsed();
        RoomManager.SingletonHolder holder = RoomManager.holder;
        BottomSheetDialogFragment dialog = null;
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        if (isUsed) {
            String userId = seatBean.getUserId();
            holder.getInstance();
            // Equal when the occupant's id text matches the user's own id, for example "42"
            // against self id 42, which leads to the mic control branch.
            if (!Intrinsics.areEqual(userId, String.valueOf(RoomManager.getSelfUserId()))) {
                boolean isSelfOwner = holder.getInstance().isSelfOwner();
                UserDataManager.Companion companion = UserDataManager.Companion;
                // Owners, and non-owners while isEntering is set, reach the dialog path; anyone
                // else only sees the profile card.
                if (isSelfOwner || holder.getInstance().isEntering) {
                    // A non-owner here first tries the profile card, but only when the occupant is
                    // in the online user list.
                    if (!holder.getInstance().isSelfOwner()) {
                        RoomBaseViewModel viewModel = roomBaseFragment2.getViewModel();
                        String seatUserId = seatBean.getUserId();
                        int uid = seatUserId != null ? Integer.parseInt(seatUserId) : 0;
                        List<OnlineUserBean.User> onlineUsers = viewModel.onlineUsers.getValue();
                        OnlineUserBean.User user = null;
                        // Linear search that stops at the first user whose id equals uid; a null
                        // seat user id searches for 0, and a null or empty list leaves user null.
                        if (onlineUsers != null && !onlineUsers.isEmpty()) {
                            Iterator<OnlineUserBean.User> iterator = onlineUsers.iterator();
                            while (iterator.hasNext()) {
                                OnlineUserBean.User candidate = iterator.next();
                                if (candidate.getUser_id() == uid) {
                                    user = candidate;
                                    break;
                                }
                            }
                        }
                        if (user != null) {
                            String profileUserId = String.valueOf(seatBean.getUserId());
                            // String.valueOf turns a null id into "null", which toIntOrNull
                            // rejects, so no card opens and the method returns.
                            if (StringsKt.toIntOrNull(profileUserId) == null) {
                                return Unit.INSTANCE;
                            }
                            List<String> ids = CollectionsKt.listOf(profileUserId);
                            UserDataManager manager = companion.getInstance();
                            UserCardLauncher.show(profileUserId, manager, ids, false);
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached by the owner, or by an entering non-owner whose occupant was not
                    // found online.
                    RoomInfoBean roomInfoBean = roomBaseFragment2.getViewModel().roomInfo.getValue();
                    if (roomInfoBean != null) {
                        String seatUserId = seatBean.getUserId();
                        if (seatUserId != null) {
                            SeatBean userSeat = roomBaseFragment2.getViewModel().getSeatByUserId(Integer.parseInt(seatUserId));
                            boolean isAdmin = roomBaseFragment2.getViewModel().isUserAdmin(Integer.parseInt(seatUserId));
                            // The mute flag comes from the seat found by user id and is false when
                            // none is found.
                            dialog = new PayDialogFragment(roomInfoBean, Integer.parseInt(seatUserId), seatBean.getIndex(), seatBean, isAdmin, userSeat != null && userSeat.isSeatMute(), new SeatUserInfoAction(seatBean));
                        }
                        if (dialog != null) {
                            FragmentManager childFragmentManager = roomBaseFragment2.getChildFragmentManager();
                            // Shown on the child fragment manager, while the mic control dialog
                            // below uses the parent one.
                            dialog.show(childFragmentManager, dialog.getTag());
                        }
                    }
                } else {
                    String profileUserId = String.valueOf(seatBean.getUserId());
                    // Outside the dialog path only the card can open, and only for an id that
                    // parses as an int.
                    if (StringsKt.toIntOrNull(profileUserId) != null) {
                        List<String> ids = CollectionsKt.listOf(profileUserId);
                        UserDataManager manager = companion.getInstance();
                        UserCardLauncher.show(profileUserId, manager, ids, false);
                    }
                }
            } else {
                RoomInfoBean ownRoomInfo = roomBaseFragment2.getViewModel().roomInfo.getValue();
                if (ownRoomInfo != null) {
                    int code = holder.getInstance().state.micMode;
                    // SeatLeaveHandler receives the fragment and the zero-based index, and the
                    // dialog gets the room's current micMode.
                    dialog = new MicControlDialog(ownRoomInfo, code, intValue, new SeatLeaveHandler(roomBaseFragment2, intValue));
                    FragmentManager parentFragmentManager = roomBaseFragment2.getParentFragmentManager();
                    dialog.show(parentFragmentManager, dialog.getTag());
                }
            }
        } else if (holder.getInstance().isSelfOwner()) {
            // The owner cannot take an empty seat; only a toast is shown.
            ToastUtils.show("\u623f\u4e3b\u65e0\u6cd5\u5207\u6362\u5ea7\u4f4d");
        } else {
            // Voice room seats are numbered from 1.
            int seatNumber = intValue + 1;
            // Outside seating type 2, a seated user moves to seatNumber and an unseated one enters
            // it; for example, index 2 targets seat 3.
            if (holder.getInstance().isSelfOnSeat()) {
                if (!roomBaseFragment2.getViewModel().isSeatingType2()) {
                    roomBaseFragment2.getVoiceRoom().moveSeat(seatNumber, new RoomJoinFailureCallback(roomBaseFragment2, seatNumber));
                    return Unit.INSTANCE;
                }
            } else if (!roomBaseFragment2.getViewModel().isSeatingType2()) {
                roomBaseFragment2.getVoiceRoom().enterSeat(seatNumber, new EnterSeatCallback());
                return Unit.INSTANCE;
            }
            // Seating type 2 lands here for seated and unseated users alike, and the move runs as
            // a coroutine in the view model's scope, which ends when the view model is cleared.
            RoomBaseViewModel viewModel2 = roomBaseFragment2.getViewModel();
            int roomId = roomBaseFragment2.getRoomId();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoveSeatCoroutine(viewModel2, roomId, seatNumber, null));
        }
        return Unit.INSTANCE;
    }
}
