/*
 * Wraps RoomBaseFragment2.middleAnimation as an eleven-argument callable. Each call builds a
 * GiftFloatTask from the values, the fragment's ffMiddle container and a RoomSwitchLambda, and
 * adds it to the fragment's middleAnimQueue. The superclass gets 11, the fragment, its class, and
 * the method's name and JVM signature.
 */
package app.room.listener;

import android.widget.FrameLayout;

import app.gift.GiftFloatTask;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import databinding.RoomBase2Binding;
import im.c_2;
import jm.Intrinsics;
import jm.i_2;
import vl.Unit;

/**
 * 中间动画处理
 */
public final class MiddleAnimationRef2 extends i_2 implements c_2<String, String, Integer, String, Integer, Integer, Integer, String, Integer, String, String, Unit> {
    public MiddleAnimationRef2(RoomBaseFragment2 fragment) {
        super(11, fragment, RoomBaseFragment2.class, "middleAnimation", "middleAnimation(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;IIILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    public final Unit e(String p1, String p2, Integer p3, String p4, Integer p5, Integer p6, Integer p7, String p8, Integer p9, String p10, String p11) {
        String secondText = (String) p2;
        // p3, p5, p6 and p7 are unboxed to int, so a null in any of them throws
        // NullPointerException; p9 stays a boxed Integer and may be null.
        int firstValue = p3.intValue();
        String nickname = p4;
        int secondValue = ((Number) p5).intValue();
        int quantity = p6.intValue();
        int thirdValue = ((Number) p7).intValue();
        String thirdText = (String) p8;
        Integer comboNumber = (Integer) p9;
        String lastText = (String) p11;

        cn.tongdun.mobrisk.providers.a_2.a(p1, "", secondText, "", nickname, "");
        RoomBaseFragment2 roomBaseFragment = (RoomBaseFragment2) this.c;
        int defaultValue = RoomBaseFragment2.DEFAULT_VALUE;

        f2.a_2 binding = roomBaseFragment.binding;
        Intrinsics.c(binding);
        FrameLayout ffMiddle = ((RoomBase2Binding) binding).ffMiddle;
        // The quantity from p6 also serves as RoomSwitchLambda's index, so p6 = 3 gives index 3.
        RoomSwitchLambda roomSwitchLambda = new RoomSwitchLambda(roomBaseFragment, quantity);
        GiftFloatTask giftFloatTask = new GiftFloatTask(p1, secondText, firstValue, nickname, secondValue, ffMiddle, quantity, thirdValue, thirdText, comboNumber, p10, lastText, roomSwitchLambda);
        roomBaseFragment.middleAnimQueue.add(giftFloatTask);

        return Unit.a;
    }
}
