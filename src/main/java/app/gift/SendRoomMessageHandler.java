/*
 * Sends a text message once the sender's user info is loaded. It finds the entry whose id equals
 * the target user id. It then either emits a UI message entity, or posts the text locally and
 * sends it to the room. Only the first match is used, and with no match nothing is sent.
 */
package app.gift;

import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.room.bean.MessageEntity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import java.util.List;
import java.util.Objects;

import app.bus.EventSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendRoomMessageHandler extends Lambda implements Function1 {
    public final String $targetUserId;
    public final boolean $isUIEntity;
    public final String $text;
    public final TRTCVoiceRoom $trtcRoom;

    public SendRoomMessageHandler(String targetUserId, boolean isUIEntity, String text, TRTCVoiceRoom trtcRoom) {
        super(1);
        this.$targetUserId = targetUserId;
        this.$isUIEntity = isUIEntity;
        this.$text = text;
        this.$trtcRoom = trtcRoom;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((List<UserInfo>) ((List) obj));
        return Unit.INSTANCE;
    }

    public final void invoke(List<UserInfo> list) {
        String targetUserId = this.$targetUserId;
        boolean isUIEntity = this.$isUIEntity;
        String text = this.$text;
        TRTCVoiceRoom trtcRoom = this.$trtcRoom;
        for (UserInfo next : list) {
            if (Objects.equals(next.userId, targetUserId)) {
                UserInfo userInfo = next;
                if (userInfo != null) {
                    // In UI-entity mode nothing goes to the room; only a MessageEntity with type 0
                    // and an empty extra field is emitted.
                    if (isUIEntity) {
                        EventSender.send(new MessageEntity(0, userInfo.userId, userInfo.userName, userInfo.userAvatar, text, "", userInfo.userLevel, userInfo.customInfo));
                    } else {
                        // The local echo is posted before the room send, so it appears whether or
                        // not the send succeeds; the send result is only logged.
                        EventSender.send(new RoomMsgEvent(text, 0, null, null, userInfo, null, null, null, 0, null, false, 0, 0));
                        trtcRoom.sendRoomTextMsg(text, new TextMsgLogCallback());
                    }
                }
                return;
            }
        }
    }
}
