/*
 * Function reference to RoomBaseFragment.middleAnimation with eleven arguments. Its invoke builds
 * a GiftFloatTask over the fragment's middle FrameLayout and enqueues it on the fragment's
 * group3Job instead of drawing anything itself.
 */
package app.room.listener;

import android.widget.FrameLayout;

import app.gift.GiftFloatTask;
import app.room.binding.RoomSeatBinding;
import cn.tongdun.mobrisk.providers.a_2;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;

public final class MiddleAnimationRef extends jm.i_2 implements Function11<String, String, Integer, String, Integer, Integer, Integer, String, Integer, String, String, Unit> {
    public MiddleAnimationRef(RoomBaseFragment roomFragment) {
        super(11, roomFragment, RoomBaseFragment.class, "middleAnimation", "middleAnimation(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;IIILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    public final Unit invoke(String from, String p1, Integer p2, String p3, Integer p4, Integer p5, Integer p6, String p7, Integer p8, String batchId, String p10) {
        String gift = p1;
        // p2, p4, p5 and p6 are unboxed to match the int slots in the descriptor, so a null in any
        // of them throws NullPointerException. p8 stays a boxed Integer because its slot is
        // java.lang.Integer, so it may be null.
        int giftId = p2.intValue();
        int batchIndex = p4.intValue();
        int quantity = p5.intValue();
        int userId = p6.intValue();
        String imgUrl = p7;
        Integer statusIndex = p8;
        String name = p10;
        a_2.a(from, "", gift, "", p3, "");
        // The fragment comes from a cast of the inherited field. Its mBinding is cast to
        // RoomSeatBinding, so any other binding type fails with ClassCastException.
        RoomBaseFragment roomFragment = (RoomBaseFragment) this.c;
        int defaultValue = RoomBaseFragment.DEFAULT_VALUE;
        FrameLayout ffMiddle = ((RoomSeatBinding) roomFragment.mBinding).ffMiddle;
        Intrinsics.checkNotNullExpressionValue(ffMiddle, "mBinding.ffMiddle");
        // A new GamePurchaseCoinDialog built on the fragment goes in as the task's last argument.
        GamePurchaseCoinDialog anim = new GamePurchaseCoinDialog(roomFragment);
        roomFragment.group3Job.enqueue(new GiftFloatTask(from, gift, giftId, p3, batchIndex, ffMiddle, quantity, userId, imgUrl, statusIndex, batchId, name, anim));
        return Unit.INSTANCE;
    }
}
