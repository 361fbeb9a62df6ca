package app.gift;

import com.star.cosmo.common.event.RoomBannerEvent;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import java.util.Map;

import ext.ViewBindings;

public final class RoomBannerHandler extends jm.l_2 implements im.l_2 {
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
        invoke((DecorationBeanItem) obj);
        return vl.p_2.a;
    }

    public final void invoke(DecorationBeanItem it) {
        if (it != null && !ExtraFunctionKt.isHideEnterRoom(this.$profile)) {
            ViewBindings.post(new RoomBannerEvent(it.getAnimation_path(), this.$user, this.$levelMap));
        }
    }
}
