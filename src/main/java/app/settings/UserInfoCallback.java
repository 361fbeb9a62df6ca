/*
 * Turns the callback's list into a map keyed by userId and passes it to the handler, whatever the
 * code or message.
 */
package app.settings;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Hands the voice room's user infos to [handler] as a map by user id. */
public final class UserInfoCallback implements TRTCVoiceRoomCallback.UserListCallback {
    public final Function1 handler;

    public UserInfoCallback(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list) {
        // Keeps the list's order. For a duplicate userId the later entry wins.
        Map<String, TRTCVoiceRoomDef.UserInfo> users = new LinkedHashMap<>();
        // A null list gives an empty map, and the handler is still called.
        if (list != null) {
            for (TRTCVoiceRoomDef.UserInfo userInfo : list) {
                users.put(userInfo.userId, userInfo);
            }
        }
        this.handler.invoke(users);
    }
}
