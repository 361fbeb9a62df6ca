package room.message;

import com.star.cosmo.room.ui.message.RoomMessageViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomMessageListTypeThreeObserver extends Lambda implements Function1 {
    public final RoomMessageViewModel viewModel;

    public RoomMessageListTypeThreeObserver(RoomMessageViewModel roomMessageViewModel) {
        super(1);
        this.viewModel = roomMessageViewModel;
    }

    public final Object invoke(Object obj) {
        List messageEntityList = (List) obj;
        Intrinsics.checkNotNullParameter(messageEntityList, "it");
        this.viewModel.getMessagesResult().postValue(new Pair(3, messageEntityList));
        return Unit.INSTANCE;
    }
}
