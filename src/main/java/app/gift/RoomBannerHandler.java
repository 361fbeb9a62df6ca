/*
 * Receives a user's decoration item and sends a banner event built from three things captured at
 * construction: the user, the level map and the item's animation path. It does this only when the
 * item is present and the captured profile does not ask to hide room entry. A null item sends
 * nothing.
 */
package app.gift;

import com.star.cosmo.common.event.RoomBannerEvent;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import java.util.Map;

import app.bus.EventSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomBannerHandler extends Lambda implements Function1 {
    public final String $profile;
    public final UserInfo $user;
    public final Map<Integer, Long> $levelMap;

    public RoomBannerHandler(String profile, UserInfo userInfo, Map<Integer, Long> map) {
        super(1);
        this.$profile = profile;
        this.$user = userInfo;
        this.$levelMap = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // Generic entry point that casts the argument and returns Unit, so Kotlin callers can use
        // this as a one-argument function.
        invoke((DecorationBeanItem) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DecorationBeanItem it) {
        if (it != null && !ExtraFunctionKt.isHideEnterRoom(this.$profile)) {
            EventSender.send(new RoomBannerEvent(it.getAnimation_path(), this.$user, this.$levelMap));
        }
    }
}
