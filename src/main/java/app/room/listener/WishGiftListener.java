/*
 * Handles a wish's send action using room info and the host seat read from the RoomManager
 * singleton. If the user's own id, as a string, equals the host seat's user id, it shows a toast
 * and stops. Otherwise it builds a RoomSelectGiftDialog over the fragment's activity and shows it.
 * requireActivity() throws when the fragment is not attached.
 */
package app.room.listener;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.PopupInfo;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.signalling.GiftMsg.Wish;
import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import com.star.cosmo.room.view.wish.WishView;

import app.gift.RoomManager;
import util.DensityUtil;
import toast.ToastUtils;

/**
 * Opens the gift picker preset to a wish, unless the current user is its receiver, the host seat's user.
 */
public final class WishGiftListener implements WishView.OnWishSendListener {
    public final RoomBaseFragment2 fragment;

    public WishGiftListener(RoomBaseFragment2 roomBaseFragment) {
        this.fragment = roomBaseFragment;
    }

    @Override
    public final void onWishSend(Wish wish) {
        RoomManager.Companion companion = RoomManager.Companion;
        RoomInfoBean roomInfo = companion.getInstance().getRoomInfo();
        SeatBean seatBean = companion.getInstance().hostSeat;
        companion.getInstance();
        // The gift goes to the host seat's user, who can't give it to themselves.
        if (String.valueOf(RoomManager.getSelfUserId()).equals(seatBean.getUserId())) {
            ToastUtils.show("无法送礼给自己");
            return;
        }
        RoomBaseFragment2 roomBaseFragment2 = this.fragment;
        roomBaseFragment2.getContext();
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.s = false;
        popupInfo.i = Boolean.FALSE;
        popupInfo.d = Boolean.TRUE;
        popupInfo.p = true;
        // Only this option depends on the fragment's context; the others are fixed values.
        popupInfo.h = DensityUtil.dp2px(roomBaseFragment2.getContext(), 15.0f);
        FragmentActivity requireActivity = roomBaseFragment2.requireActivity();
        // The dialog receives the room info, the host seat and the wish; the two remaining
        // arguments are null.
        RoomSelectGiftDialog roomSelectGiftDialog = new RoomSelectGiftDialog(requireActivity, null, roomInfo, null, seatBean, wish);
        // The options are attached before show() so the dialog is displayed with them.
        roomSelectGiftDialog.popupInfo = popupInfo;
        roomSelectGiftDialog.show();
    }
}
