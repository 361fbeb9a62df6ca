package app.gift;

import com.star.cosmo.common.bean.Stickers.Sticker;
import com.star.cosmo.common.event.RoomMsgEvent;
import com.star.cosmo.room.bean.MessageEntity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import ext.ViewBindings;

public final class SendStickerHandler extends jm.l_2 implements im.l_2 {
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
        return vl.p_2.a;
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
                        ViewBindings.post(new MessageEntity(9, targetUserId, userInfo.userName, userInfo.userAvatar, "", String.valueOf(sticker.getId()), userInfo.userLevel, userInfo.customInfo));
                    } else {
                        ViewBindings.post(new RoomMsgEvent("", 9, sticker.getUrl(), null, userInfo, null, null, null, 0, null, false, 0, 0, 8168, null));
                        trtcRoom.sendRoomCustomMsg(wrapper.toString(), "sticker", new CustomMsgLogCallback());
                    }
                }
                return;
            }
        }
    }
}
