package app.room.listener;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.star.cosmo.room.bean.signalling.CommonFlutter;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import databinding.RoomBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.internal.Intrinsics;
import roomcore.TopAnimTask;

public final class FragmentTopAnimationFunction extends jm.i_2 implements Function11<String, Integer, Integer, String, String, Integer, String, Integer, String, String, CommonFlutter, Unit> {
    public FragmentTopAnimationFunction(RoomBaseFragment roomBaseFragment) {
        super(11, roomBaseFragment, RoomBaseFragment.class, "topAnimation", "topAnimation(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Lcom/star/cosmo/room/bean/signalling/CommonFlutter;)V");
    }

    @Override
    public final Unit invoke(String firstText, Integer firstNumber, Integer secondNumber, String secondText, String thirdText, Integer thirdNumber, String fourthText, Integer fourthNumber, String fifthText, String sixthText, CommonFlutter commonFlutter) {
        int firstValue = firstNumber.intValue();
        int secondValue = secondNumber.intValue();
        int thirdValue = thirdNumber.intValue();
        cn.tongdun.mobrisk.providers.a_2.a(firstText, "", secondText, "", thirdText, "");
        RoomBaseFragment roomBaseFragment = (RoomBaseFragment) this.c;
        int defaultValue = RoomBaseFragment.DEFAULT_VALUE;
        ViewBinding binding = roomBaseFragment.mBinding;
        Intrinsics.checkNotNull(binding);
        FrameLayout ffTop = ((RoomBaseBinding) binding).ffTop;
        Intrinsics.checkNotNullExpressionValue(ffTop, "mBinding.ffTop");
        NavigateLambda callback = new NavigateLambda(roomBaseFragment);
        TopAnimTask task = new TopAnimTask(firstText, ffTop, secondValue, secondText, thirdValue, thirdText, fourthText, firstValue, fourthNumber, fifthText, sixthText, commonFlutter, callback);
        roomBaseFragment.group2Job.enqueue(task);
        return Unit.INSTANCE;
    }
}
