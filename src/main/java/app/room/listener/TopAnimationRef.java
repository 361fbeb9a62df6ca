/*
 * Wraps RoomBaseFragment2.topAnimation as an eleven-argument Kotlin function reference. Each call
 * builds a RoomView from the values, the fragment's ffTop container and a NavigationHandler for
 * the fragment, and enqueues it on topAnimQueue. The JVM signature passed to the superclass gives
 * the value types: String, int, int, String, String, int, String, Integer, String, String,
 * CommonFlutter.
 */
package app.room.listener;

import android.widget.FrameLayout;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment2;
import app.gift.RoomView;
import databinding.RoomBase2Binding;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * 顶部动画
 */
public final class TopAnimationRef extends FunctionReferenceImpl implements Function11 {
    public TopAnimationRef(RoomBaseFragment2 fragment) {
        super(11, fragment, RoomBaseFragment2.class, "topAnimation", "topAnimation(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lcom/star/cosmo/room/bean/signalling/CommonFlutter;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11) {
        // Only p1, p3, p4, p6 and p10 are cast here; the rest stay Object and are cast in the
        // typed method, where a wrong type throws ClassCastException.
        return invoke((String) p1, p2, (Integer) p3, (String) p4, p5, (Integer) p6, p7, p8, p9, (String) p10, p11);
    }

    // The typed form (the raw Function11's invoke above hands on to it).
    public final Unit invoke(String p1, Object p2, Integer p3, String p4, Object p5, Integer p6, Object p7, Object p8, Object p9, String p10, Object p11) {
        // p2, p3 and p6 are unboxed, so a null in any of them throws NullPointerException; p8
        // stays a nullable Integer.
        int propId = ((Number) p2).intValue();
        int sendType = p3.intValue();
        String senderName = (String) p5;
        int quantity = p6.intValue();
        String animUrl = (String) p7;
        Integer userType = (Integer) p8;
        String extraText = (String) p9;
        CommonFlutter flutter = (CommonFlutter) p11;

        Intrinsics.checkNotNullParameter(p1, ""); Intrinsics.checkNotNullParameter(p4, ""); Intrinsics.checkNotNullParameter(senderName, "");
        RoomBaseFragment2 roomBaseFragment = (RoomBaseFragment2) this.receiver;
        int defaultValue = RoomBaseFragment2.DEFAULT_VALUE;

        androidx.viewbinding.ViewBinding binding = roomBaseFragment.binding;
        Intrinsics.checkNotNull(binding);
        FrameLayout topContainer = ((RoomBase2Binding) binding).ffTop;

        NavigationHandler navigationHandler = new NavigationHandler(roomBaseFragment);
        // RoomView receives the values reordered: the sender name (p5) follows the quantity (p6),
        // and propId (p2) comes after the animation URL (p7).
        RoomView topRoomView = new RoomView(p1, topContainer, sendType, p4, quantity, senderName, animUrl, propId, userType, extraText, p10, flutter, navigationHandler);
        roomBaseFragment.topAnimQueue.enqueue(topRoomView);
        return Unit.INSTANCE;
    }
}
