package app.gift;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.star.cosmo.common.event.EnterRoomEvent;
import com.star.cosmo.common.event.RoomMsgEvent;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import java.util.List;

import login.LoginNavigator;
import manager.AccountManager;
import app.userdata.UserInfoManager;
import symeili.top.aowu.R;

public final class EnterRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomManager roomManager;
    public final im.q_2 enterRoomCallback;

    public EnterRoomCallback(RoomManager roomManager, im.q_2 enterRoomCallback) {
        this.roomManager = roomManager;
        this.enterRoomCallback = enterRoomCallback;
    }

    @Override
    public final void onCallback(int code, String msg) {
        RoomManager roomManager = this.roomManager;
        im.q_2 enterRoomCallback = this.enterRoomCallback;
        if (roomManager.voiceRoom != null) {
            // -10003: the login has expired, log out and go back to the login page
            if (rm.n_2.n(msg, "-10003", false)) {
                sc.p_2.e("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                AccountManager.Companion.getInstance().logout();
                Activity activity = ActivityUtils.getTopActivity();
                LoginNavigator.toLogin(activity);
            } else {
                EnterRoomEvent event = new EnterRoomEvent();
                uo.c_2.b().e(event);
                RoomCache.Companion.getInstance().cache.clear();
                com.blankj.utilcode.util.c_2.a("enterTRTCRoom", code, msg);
                String systemNotice = d5.a0_2.a(R.string.room_system_notice);
                RoomMsgEvent systemNoticeEvent = new RoomMsgEvent(systemNotice, 1, null, null, null, null, null, null, 0,
                        null, false, 0, 0, 8188, null);
                uo.c_2.b().e(systemNoticeEvent);
                String notice = roomManager.getRoomInfo().getNotice();
                RoomMsgEvent noticeEvent = new RoomMsgEvent(notice, 3, null, null, null, null, null, null, 0, null,
                        false, 0, 0, 8188, null);
                uo.c_2.b().e(noticeEvent);
                List userIds = ke.l0_2.f(String.valueOf(RoomManager.getSelfUserId()));
                UserInfoManager.Companion.getInstance().getUserInfoList(userIds, new RoomUserEnterHandler(roomManager),
                        false);
                enterRoomCallback.f(code, msg, null);
            }
        }
    }
}
