/*
 * Bound function reference to PartyRoomFragment.middleAnimation. Calling it builds a
 * MiddleAnimTask in the fragment's ffMiddle frame and enqueues it on middleAnimQueue, with a
 * MiddleAnimationCallback holding the fragment and thirdValue.
 */
package app.room.listener;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

import databinding.PartyRoomBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import roomcore.MiddleAnimTask;

public final class MiddleAnimationFunction extends jm.i_2 implements Function11<String, String, Integer, String, Integer, Integer, Integer, String, Integer, String, String, Unit> {
    public MiddleAnimationFunction(PartyRoomFragment partyRoomFragment) {
        super(11, partyRoomFragment, PartyRoomFragment.class, "middleAnimation", "middleAnimation(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;IIILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    public final Unit invoke(String firstText, String secondText, Integer firstNumber, String thirdText, Integer secondNumber, Integer thirdNumber, Integer fourthNumber, String fourthText, Integer fifthNumber, String fifthText, String sixthText) {
        // The four unboxed values match the primitive ints in the descriptor and throw on null;
        // fifthNumber is typed Integer there and stays boxed, so it may be null.
        int firstValue = firstNumber.intValue();
        int secondValue = secondNumber.intValue();
        int thirdValue = thirdNumber.intValue();
        int fourthValue = fourthNumber.intValue();
        cn.tongdun.mobrisk.providers.a_2.a(firstText, "", secondText, "", thirdText, "");
        PartyRoomFragment partyRoomFragment = (PartyRoomFragment) this.c;
        int defaultValue = PartyRoomFragment.DEFAULT_VALUE;
        ViewBinding binding = partyRoomFragment.mBinding;
        // Throws if mBinding is null; the binding is cast to PartyRoomBinding to reach ffMiddle.
        Intrinsics.checkNotNull(binding);
        FrameLayout ffMiddle = ((PartyRoomBinding) binding).ffMiddle;
        Intrinsics.checkNotNullExpressionValue(ffMiddle, "mBinding.ffMiddle");
        // thirdValue goes both to the callback and, as the seventh argument, into the task.
        MiddleAnimationCallback callback = new MiddleAnimationCallback(partyRoomFragment, thirdValue);
        // ffMiddle sits between secondValue and thirdValue in the task's argument order.
        MiddleAnimTask task = new MiddleAnimTask(firstText, secondText, firstValue, thirdText, secondValue, ffMiddle, thirdValue, fourthValue, fourthText, fifthNumber, fifthText, sixthText, callback);
        partyRoomFragment.middleAnimQueue.enqueue(task);
        return Unit.INSTANCE;
    }
}
