/*
 * Handles the user info list loaded after entering a room. It finds the entry for the current user
 * and posts an entry message unless that user's profile hides room entry. It then loads the user's
 * profile, except on the first call while the manager's initialized flag is set. Only the first
 * matching entry is handled, and a list without the current user does nothing.
 */
package app.gift;

import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class RoomUserEnterHandler extends Lambda implements Function1 {
    public final RoomManager roomManager;

    public RoomUserEnterHandler(RoomManager roomManager) {
        super(1);
        this.roomManager = roomManager;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((List<UserInfo>) ((List) obj));
        return Unit.INSTANCE;
    }

    public final void invoke(List<UserInfo> list) {
        for (UserInfo next : list) {
            UserInfo it = next;
            if (Objects.equals(it.userId, String.valueOf(RoomManager.getSelfUserId()))) {
                UserInfo self = next;
                if (self != null) {
                    RoomManager roomManager = this.roomManager;
                    // The profile is read from the custom info bytes; with no custom info it stays
                    // null and reaches isHideEnterRoom as null.
                    String profile = self.customInfo != null ? ExtraFunctionKt.getStringFromByte(self.customInfo, "profile") : null;
                    if (!ExtraFunctionKt.isHideEnterRoom(profile)) {
                        EventBus.getDefault().post(new RoomMsgEvent("", 4, null, null, self, null, null, null, 0, null, false, 0, 0));
                    }
                    // the first notification after entering is skipped
                    if (roomManager.initialized) {
                        // Clearing the flag means every later notification loads the profile.
                        roomManager.initialized = false;
                    } else {
                        RoomManager.loadUserProfile(roomManager, self, profile);
                    }
                }
                return;
            }
        }
    }
}
