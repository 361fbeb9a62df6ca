package app.room.listener;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.room.bean.OnlineUserBean;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;

import java.util.Iterator;
import java.util.List;

import dialog.PartyRoomFragmentGameListener;
import dialog.PartyRoomFragmentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import roomcore.ProfileAction;
import app.gift.RoomManager;
import toast.ToastUtils;
import app.userdata.UserDataManager;
import util.ListUtils;

public final class SeatClickHandler extends Lambda implements Function2<SeatBean, Integer, Unit> {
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
        RoomManager.Holder holder = RoomManager.holder;
        BottomSheetDialogFragment dialog = null;
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        if (isUsed) {
            String userId = seatBean.getUserId();
            holder.getInstance();
            if (!Intrinsics.areEqual(userId, String.valueOf(RoomManager.getSelfUserId()))) {
                boolean isSelfOwner = holder.getInstance().isSelfOwner();
                UserDataManager.Companion companion = UserDataManager.Companion;
                if (isSelfOwner || holder.getInstance().isEntering) {
                    if (!holder.getInstance().isSelfOwner()) {
                        RoomBaseViewModel viewModel = roomBaseFragment2.getViewModel();
                        String seatUserId = seatBean.getUserId();
                        int uid = seatUserId != null ? Integer.parseInt(seatUserId) : 0;
                        List<OnlineUserBean.User> onlineUsers = viewModel.onlineUsers.getValue();
                        OnlineUserBean.User user = null;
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
                            if (StringsKt.toIntOrNull(profileUserId) == null) {
                                return Unit.INSTANCE;
                            }
                            List<String> ids = ListUtils.of(profileUserId);
                            UserDataManager manager = companion.getInstance();
                            ProfileAction action = new ProfileAction(profileUserId);
                            manager.loadUsers(ids, action, false);
                            return Unit.INSTANCE;
                        }
                    }
                    RoomInfoBean roomInfoBean = roomBaseFragment2.getViewModel().roomInfo.getValue();
                    if (roomInfoBean != null) {
                        String seatUserId = seatBean.getUserId();
                        if (seatUserId != null) {
                            SeatBean userSeat = roomBaseFragment2.getViewModel().findSeatByUserId(Integer.parseInt(seatUserId));
                            boolean isAdmin = roomBaseFragment2.getViewModel().isUserAdmin(Integer.parseInt(seatUserId));
                            dialog = new PartyRoomFragmentGameListener(roomInfoBean, Integer.parseInt(seatUserId), seatBean.getIndex(), seatBean, isAdmin, userSeat != null && userSeat.isSeatMute(), new UserSeatActionCallback(seatBean));
                        }
                        if (dialog != null) {
                            FragmentManager childFragmentManager = roomBaseFragment2.getChildFragmentManager();
                            dialog.show(childFragmentManager, dialog.getTag());
                        }
                    }
                } else {
                    String profileUserId = String.valueOf(seatBean.getUserId());
                    if (StringsKt.toIntOrNull(profileUserId) != null) {
                        List<String> ids = ListUtils.of(profileUserId);
                        UserDataManager manager = companion.getInstance();
                        ProfileAction action = new ProfileAction(profileUserId);
                        manager.loadUsers(ids, action, false);
                    }
                }
            } else {
                RoomInfoBean ownRoomInfo = roomBaseFragment2.getViewModel().roomInfo.getValue();
                if (ownRoomInfo != null) {
                    int code = holder.getInstance().state.code;
                    dialog = new PartyRoomFragmentNavigator(ownRoomInfo, code, intValue, new SelfSeatActionCallback(roomBaseFragment2, intValue));
                    FragmentManager parentFragmentManager = roomBaseFragment2.getParentFragmentManager();
                    dialog.show(parentFragmentManager, dialog.getTag());
                }
            }
        } else if (holder.getInstance().isSelfOwner()) {
            ToastUtils.show("\u623f\u4e3b\u65e0\u6cd5\u5207\u6362\u5ea7\u4f4d");
        } else {
            // Voice room seats are numbered from 1.
            int seatNumber = intValue + 1;
            if (holder.getInstance().isSelfOnSeat()) {
                if (!roomBaseFragment2.getViewModel().isApplyMode()) {
                    roomBaseFragment2.getVoiceRoom().moveSeat(seatNumber, new MoveSeatCallback(roomBaseFragment2, seatNumber));
                    return Unit.INSTANCE;
                }
            } else if (!roomBaseFragment2.getViewModel().isApplyMode()) {
                roomBaseFragment2.getVoiceRoom().enterSeat(seatNumber, new EnterSeatCallback());
                return Unit.INSTANCE;
            }
            RoomBaseViewModel viewModel2 = roomBaseFragment2.getViewModel();
            int roomId = roomBaseFragment2.getRoomId();
            androidx.lifecycle.d1_2.a(viewModel2, new ApplySeatBlock(viewModel2, roomId, seatNumber, null));
        }
        return Unit.INSTANCE;
    }
}
