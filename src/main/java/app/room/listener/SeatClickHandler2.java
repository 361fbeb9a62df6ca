/*
 * Routes seat clicks from RoomSeatViewModel by clickType; values other than 0 and 1 do nothing.
 * Type 0 handles a tap on one seat. On an occupied seat it opens the mic control dialog for the
 * user's own seat, a user card for another user when the caller is neither owner nor entering, and
 * a PayDialogFragment otherwise; on an empty seat it asks the fragment to take that seat. Type 1
 * shows a loading dialog and passes a SeatLoadCoroutine for the current room, with the view model,
 * to androidx.lifecycle.d1_2.a.
 */
package app.room.listener;

import app.gift.RoomManager;
import app.room.dialog.MicControlDialog;
import app.room.dialog.PayDialogFragment;
import app.userdata.UserDataManager;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.message.RoomSeatViewModel;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel;
import jm.Intrinsics;
import toast.ToastUtils;
import usercard.UserCardLauncher;

import java.util.List;

/**
 * 座位点击处理器 - 处理座位的点击事件
 */
public final class SeatClickHandler2 implements RoomSeatViewModel.SeatClickListener {
    public final RoomBaseFragment fragment;

    public SeatClickHandler2(RoomBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSeatClick(SeatBean seat, Integer index, int clickType) {
        RoomBaseFragment self = this.fragment;
        if (clickType == 0) {
            Intrinsics.c(seat);
            Intrinsics.c(index);
            // The index is unboxed here, so a null index with clickType 0 fails before any branch
            // runs.
            int seatIndex = index;
            RoomManager.SingletonHolder holder = RoomManager.holder;

            // 检查座位是否已被占用
            if (seat.isUsed()) {
                String seatUserId = seat.getUserId();
                holder.getInstance();
                // 如果是自己则弹出控麦弹窗
                if (Intrinsics.a(seatUserId, String.valueOf(RoomManager.getSelfUserId()))) {
                    RoomInfoBean roomInfo = self.getViewModel().getRoomInfo().d();
                    if (roomInfo != null) {
                        // micStatus comes from the shared RoomManager state, which
                        // ResetSeatStateCallback sets to 3 after its action.
                        int micStatus = holder.getInstance().state.micStatus;
                        Boolean isAdmin = self.getViewModel().isAdmin().d();
                        if (isAdmin == null) {
                            isAdmin = Boolean.FALSE;
                        }
                        MicControlDialog dialog = new MicControlDialog(roomInfo, micStatus, seatIndex, isAdmin, new SeatLeaveHandler2(self, seatIndex));
                        // This dialog is shown through the parent fragment manager, while the
                        // PayDialogFragment below uses the child one.
                        dialog.show(self.getParentFragmentManager(), dialog.getTag());
                    }
                } else if (!holder.getInstance().isSelfOwner() && !holder.getInstance().isEntering) {
                    // 非房主且不在进入状态时，展示该座位用户的信息
                    String userId = String.valueOf(seat.getUserId());
                    if (rm.i_2.d(userId) != null) {
                        List list = ke.l0_2.f(userId);
                        UserCardLauncher.show(userId, UserDataManager.holder.getInstance(), list, false);
                    }
                } else {
                    // 其它情况，弹出座位用户弹窗
                    PayDialogFragment payDialog = null;
                    RoomInfoBean roomInfo = self.getViewModel().getRoomInfo().d();
                    if (roomInfo != null) {
                        String userId = seat.getUserId();
                        if (userId != null) {
                            // Integer.parseInt runs on the seat's user id three times, so a
                            // non-numeric id throws NumberFormatException before the dialog is
                            // built.
                            SeatBean member = self.getViewModel().getSeatByUserId(Integer.parseInt(userId));
                            boolean isAdmin = self.getViewModel().isUserAdmin(Integer.parseInt(userId));
                            // The mute flag is false when no seat is found for that user.
                            payDialog = new PayDialogFragment(roomInfo, Integer.parseInt(userId), seat.getIndex(), seat, isAdmin, member != null && member.isSeatMute(), new SeatUserInfoAction2(seat));
                        }
                        if (payDialog != null) {
                            payDialog.show(self.getChildFragmentManager(), payDialog.getTag());
                        }
                    }
                }
            } else {
                // 房主在扩展房间类型下不允许切换座位
                if (holder.getInstance().isSelfOwner() && (Boolean) self.extraRoomType.getValue()) {
                    ToastUtils.show("房主无法切换座位");
                } else {
                    // 执行上麦操作
                    self.onSeatClicked(seatIndex + 1);
                }
            }
        } else if (clickType == 1) {
            LoadingWeakReference loadingDialog = LoadingViewKt.loadingDialog(self, "");
            // The loading dialog is stored on the fragment with setPkLoading before it is shown,
            // so it can still be reached after this handler returns.
            self.setPkLoading(loadingDialog);
            loadingDialog.show();
            RoomBaseViewModel viewModel = self.getViewModel();
            int roomId = self.getRoomId();
            androidx.lifecycle.d1_2.a(viewModel, new SeatLoadCoroutine(viewModel, roomId, null));
        }
    }
}
