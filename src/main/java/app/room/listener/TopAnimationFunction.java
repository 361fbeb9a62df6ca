package app.room.listener;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

import databinding.PartyRoomBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import roomcore.TopAnimTask;

public final class TopAnimationFunction extends jm.i_2 implements Function11<String, Integer, Integer, String, String, Integer, String, Integer, String, String, CommonFlutter, Unit> {
    public TopAnimationFunction(PartyRoomFragment partyRoomFragment) {
        super(11, partyRoomFragment, PartyRoomFragment.class, "topAnimation", "topAnimation(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lcom/star/cosmo/room/bean/signalling/CommonFlutter;)V");
    }

    @Override
    public final Unit invoke(String firstText, Integer firstNumber, Integer secondNumber, String secondText, String thirdText, Integer thirdNumber, String fourthText, Integer fourthNumber, String fifthText, String sixthText, CommonFlutter commonFlutter) {
        int firstValue = firstNumber.intValue();
        int secondValue = secondNumber.intValue();
        int thirdValue = thirdNumber.intValue();
        cn.tongdun.mobrisk.providers.a_2.a(firstText, "", secondText, "", thirdText, "");
        PartyRoomFragment partyRoomFragment = (PartyRoomFragment) this.c;
        int defaultValue = PartyRoomFragment.DEFAULT_VALUE;
        ViewBinding binding = partyRoomFragment.mBinding;
        Intrinsics.checkNotNull(binding);
        FrameLayout ffTop = ((PartyRoomBinding) binding).ffTop;
        Intrinsics.checkNotNullExpressionValue(ffTop, "mBinding.ffTop");
        PartyTopAnimationCallback callback = new PartyTopAnimationCallback(partyRoomFragment);
        TopAnimTask task = new TopAnimTask(firstText, ffTop, secondValue, secondText, thirdValue, thirdText, fourthText, firstValue, fourthNumber, fifthText, sixthText, commonFlutter, callback);
        partyRoomFragment.topAnimQueue.enqueue(task);
        return Unit.INSTANCE;
    }
}
