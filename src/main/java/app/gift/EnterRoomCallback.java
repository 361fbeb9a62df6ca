/*
 * Handles the result of entering a voice room. Nothing happens unless the room manager still holds
 * a voice room. A -10003 result logs the user out and opens the login page. Any other nonzero code
 * is logged and passed to the caller's callback. Success posts room events, clears the room cache,
 * starts loading the current user's info and then reports code 0 to the callback.
 */
package app.gift;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.star.cosmo.common.event.EnterRoomEvent;
import com.star.cosmo.common.event.RoomMsgEvent;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import java.util.List;

import login.LoginNavigator;
import app.userdata.UserDataManager;
import app.userdata.UserInfoManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;
import symeili.top.aowu.R;

public final class EnterRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final RoomManager roomManager;
    public final Function3 enterRoomCallback;

    public EnterRoomCallback(RoomManager roomManager, Function3 enterRoomCallback) {
        this.roomManager = roomManager;
        this.enterRoomCallback = enterRoomCallback;
    }

    @Override
    public final void onCallback(int code, String msg) {
        RoomManager roomManager = this.roomManager;
        Function3 enterRoomCallback = this.enterRoomCallback;
        // With no voice room the result is dropped and enterRoomCallback is never invoked.
        if (roomManager.voiceRoom != null) {
            // -10003: the login has expired, log out and go back to the login page
            if (StringsKt.contains(msg, "-10003", false)) {
                // The -10003 check runs before the code check, so it applies even when code is 0,
                // and the caller's callback is not told.
                ToastUtils.show("\u767b\u5f55\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                UserInfoManager.Companion.getInstance().logout();
                Activity activity = ActivityUtils.getTopActivity();
                LoginNavigator.toLogin(activity);
            } else if (code != 0) {
                // Failures reach the caller as the code, the message and a null third argument.
                LogUtils.d("enterTRTCRoom", code, msg);
                enterRoomCallback.invoke(code, msg, null);
            } else {
                // On success the enter event goes out first, cached room data is cleared, and then
                // the two notice messages are posted before the user lookup starts.
                EnterRoomEvent event = new EnterRoomEvent();
                EventBus.getDefault().post(event);
                RoomCache.Companion.getInstance().cache.clear();
                LogUtils.d("enterTRTCRoom", code, msg);
                String systemNotice = StringUtils.getString(R.string.room_system_notice);
                // The second argument, 1 here and 3 below, tells the fixed system notice apart
                // from the room's own notice text.
                RoomMsgEvent systemNoticeEvent = new RoomMsgEvent(systemNotice, 1, null, null, null, null, null, null, 0,
                        null, false, 0, 0);
                EventBus.getDefault().post(systemNoticeEvent);
                String notice = roomManager.getRoomInfo().getNotice();
                RoomMsgEvent noticeEvent = new RoomMsgEvent(notice, 3, null, null, null, null, null, null, 0, null,
                        false, 0, 0);
                EventBus.getDefault().post(noticeEvent);
                // Only the current user's id is looked up; RoomUserEnterHandler then picks that
                // user out of the result and posts the entry message.
                List userIds = CollectionsKt.listOf(String.valueOf(RoomManager.getSelfUserId()));
                UserDataManager.Companion.getInstance().loadUserInfoList(userIds, new RoomUserEnterHandler(roomManager),
                        false);
                enterRoomCallback.invoke(code, msg, null);
            }
        }
    }
}
