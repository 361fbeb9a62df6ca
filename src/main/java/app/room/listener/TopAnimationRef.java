package app.room.listener;

import android.widget.FrameLayout;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import app.gift.RoomView;
import databinding.RoomBase2Binding;
import im.c_2;
import jm.Intrinsics;
import jm.i_2;
import vl.Unit;

/**
 * 顶部动画
 */
public final class TopAnimationRef extends i_2 implements c_2<String, Integer, Integer, String, String, Integer, String, Integer, String, String, CommonFlutter, Unit> {
    public TopAnimationRef(RoomBaseFragment2 fragment) {
        super(11, fragment, RoomBaseFragment2.class, "topAnimation", "topAnimation(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lcom/star/cosmo/room/bean/signalling/CommonFlutter;)V");
    }

    @Override
    public final Unit e(String p1, Object p2, Integer p3, String p4, Object p5, Integer p6, Object p7, Object p8, Object p9, String p10, Object p11) {
        int propId = ((Number) p2).intValue();
        int sendType = p3.intValue();
        String senderName = (String) p5;
        int quantity = p6.intValue();
        String animUrl = (String) p7;
        Integer userType = (Integer) p8;
        String extraText = (String) p9;
        CommonFlutter flutter = (CommonFlutter) p11;

        cn.tongdun.mobrisk.providers.a_2.a(p1, "", p4, "", senderName, "");
        RoomBaseFragment2 roomBaseFragment = (RoomBaseFragment2) this.c;
        int defaultValue = RoomBaseFragment2.DEFAULT_VALUE;

        f2.a_2 binding = roomBaseFragment.binding;
        Intrinsics.c(binding);
        FrameLayout topContainer = ((RoomBase2Binding) binding).ffTop;

        NavigationHandler navigationHandler = new NavigationHandler(roomBaseFragment);
        RoomView topRoomView = new RoomView(p1, topContainer, sendType, p4, quantity, senderName, animUrl, propId, userType, extraText, p10, flutter, navigationHandler);
        roomBaseFragment.topAnimQueue.add(topRoomView);
        return Unit.a;
    }
}
