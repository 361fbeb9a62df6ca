/*
 * Sends a sticker once the sender's user info is loaded, following the same pattern as the text
 * sender but with message type 9. It uses the first entry whose id equals the target id. In
 * UI-entity mode it emits a MessageEntity carrying the sticker id. Otherwise it posts a local
 * message with the sticker URL and sends the JSON wrapper to the room as a custom message tagged
 * "sticker". With no matching entry nothing is sent.
 */
package app.gift;

import com.star.cosmo.common.bean.Stickers.Sticker;
import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.room.bean.MessageEntity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import app.bus.EventSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendStickerHandler extends Lambda implements Function1 {
    public final String $targetUserId;
    public final boolean $isUIEntity;
    public final Sticker $sticker;
    public final TRTCVoiceRoom $trtcRoom;
    public final JSONObject $wrapper;

    public SendStickerHandler(String targetUserId, boolean isUIEntity, Sticker sticker, TRTCVoiceRoom trtcRoom, JSONObject wrapper) {
        super(1);
        this.$targetUserId = targetUserId;
        this.$isUIEntity = isUIEntity;
        this.$sticker = sticker;
        this.$trtcRoom = trtcRoom;
        this.$wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((List<UserInfo>) ((List) obj));
        return Unit.INSTANCE;
    }

    public final void invoke(List<UserInfo> list) {
        String targetUserId = this.$targetUserId;
        boolean isUIEntity = this.$isUIEntity;
        Sticker sticker = this.$sticker;
        TRTCVoiceRoom trtcRoom = this.$trtcRoom;
        JSONObject wrapper = this.$wrapper;
        for (UserInfo next : list) {
            if (Objects.equals(next.userId, targetUserId)) {
                UserInfo userInfo = next;
                if (userInfo != null) {
                    if (isUIEntity) {
                        // The text is empty and the sticker id travels as a string in the extra
                        // field; the id argument is targetUserId, which equals userInfo.userId
                        // because of the match above.
                        EventSender.send(new MessageEntity(9, targetUserId, userInfo.userName, userInfo.userAvatar, "", String.valueOf(sticker.getId()), userInfo.userLevel, userInfo.customInfo));
                    } else {
                        EventSender.send(new RoomMsgEvent("", 9, sticker.getUrl(), null, userInfo, null, null, null, 0, null, false, 0, 0));
                        // The wrapper is turned into a string only at this point, so it reflects
                        // its contents at send time; the send result is only logged.
                        trtcRoom.sendRoomCustomMsg(wrapper.toString(), "sticker", new CustomMsgLogCallback());
                    }
                }
                return;
            }
        }
    }
}
