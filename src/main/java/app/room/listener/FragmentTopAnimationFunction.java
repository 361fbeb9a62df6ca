/*
 * Bound function reference to RoomBaseFragment.topAnimation. Calling it builds a RoomView task in
 * the fragment's ffTop frame, with a NavigateLambda on the fragment as callback, and puts the task
 * on the fragment's group2Job queue instead of running it. The generic invoke casts its eleven
 * Objects and forwards them to the typed invoke.
 */
package app.room.listener;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import databinding.RoomBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import app.gift.RoomView;

public final class FragmentTopAnimationFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function11 {
    public FragmentTopAnimationFunction(RoomBaseFragment roomBaseFragment) {
        // The descriptor declares three primitive ints and a nullable Integer in eighth place,
        // which is why the typed invoke unboxes three values and keeps fourthNumber boxed.
        super(11, roomBaseFragment, RoomBaseFragment.class, "topAnimation", "topAnimation(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lcom/star/cosmo/room/bean/signalling/CommonFlutter;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11) {
        return invoke((String) p1, (Integer) p2, (Integer) p3, (String) p4, (String) p5, (Integer) p6, (String) p7, (Integer) p8, (String) p9, (String) p10, (CommonFlutter) p11);
    }

    // The typed form (the raw Function11's invoke above hands on to it).
    public final Unit invoke(String firstText, Integer firstNumber, Integer secondNumber, String secondText, String thirdText, Integer thirdNumber, String fourthText, Integer fourthNumber, String fifthText, String sixthText, CommonFlutter commonFlutter) {
        // Unboxing throws NullPointerException on a null argument; fourthNumber may be null and is
        // passed on as it is.
        int firstValue = firstNumber.intValue();
        int secondValue = secondNumber.intValue();
        int thirdValue = thirdNumber.intValue();
        Intrinsics.checkNotNullParameter(firstText, ""); Intrinsics.checkNotNullParameter(secondText, ""); Intrinsics.checkNotNullParameter(thirdText, "");
        RoomBaseFragment roomBaseFragment = (RoomBaseFragment) this.receiver;
        int defaultValue = RoomBaseFragment.DEFAULT_VALUE;
        ViewBinding binding = roomBaseFragment.mBinding;
        // Throws when mBinding is null, so calls must come while the fragment's binding is set.
        Intrinsics.checkNotNull(binding);
        FrameLayout ffTop = ((RoomBaseBinding) binding).ffTop;
        Intrinsics.checkNotNullExpressionValue(ffTop, "mBinding.ffTop");
        NavigateLambda callback = new NavigateLambda(roomBaseFragment);
        // Arguments are reordered for RoomView: ffTop goes second and firstValue moves after
        // fourthText.
        RoomView task = new RoomView(firstText, ffTop, secondValue, secondText, thirdValue, thirdText, fourthText, firstValue, fourthNumber, fifthText, sixthText, commonFlutter, callback);
        roomBaseFragment.group2Job.enqueue(task);
        return Unit.INSTANCE;
    }
}
