/*
 * Takes a user's decoration item and sends an enter-animation event with the user's gender, the
 * user's name and the item's animation path. It does this only when the item is present and the
 * captured profile does not hide room entry.
 */
package app.gift;

import com.star.cosmo.common.event.RoomEnterAnimEvent;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import app.bus.EventSender;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomEnterAnimHandler extends Lambda implements Function1 {
    public final String $profile;
    public final UserInfo $user;

    public RoomEnterAnimHandler(String profile, UserInfo userInfo) {
        super(1);
        this.$profile = profile;
        this.$user = userInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts and delegates, returning Unit for Kotlin callers.
        invoke((DecorationBeanItem) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(DecorationBeanItem it) {
        if (it != null && !ExtraFunctionKt.isHideEnterRoom(this.$profile)) {
            int sex = this.$user.gender;
            String name = this.$user.userName;
            // A missing user name becomes an empty string, so the event never carries a null name.
            if (name == null) {
                name = "";
            }
            EventSender.send(new RoomEnterAnimEvent(sex, name, it.getAnimation_path()));
        }
    }
}
