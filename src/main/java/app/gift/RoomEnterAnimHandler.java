package app.gift;

import com.star.cosmo.common.event.RoomEnterAnimEvent;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo;

import ext.ViewBindings;

public final class RoomEnterAnimHandler extends jm.l_2 implements im.l_2 {
    public final String $profile;
    public final UserInfo $user;

    public RoomEnterAnimHandler(String profile, UserInfo userInfo) {
        super(1);
        this.$profile = profile;
        this.$user = userInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((DecorationBeanItem) obj);
        return vl.p_2.a;
    }

    public final void invoke(DecorationBeanItem it) {
        if (it != null && !ExtraFunctionKt.isHideEnterRoom(this.$profile)) {
            int sex = this.$user.gender;
            String name = this.$user.userName;
            if (name == null) {
                name = "";
            }
            ViewBindings.post(new RoomEnterAnimEvent(sex, name, it.getAnimation_path()));
        }
    }
}
