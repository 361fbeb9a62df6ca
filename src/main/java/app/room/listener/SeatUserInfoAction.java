/*
 * Called with a SeatBean, this function ignores that argument apart from a null check. It passes
 * the name of the bean captured at construction to UserProfileHelper.updateSetting, with both
 * flags false.
 */
package app.room.listener;

import app.gift.UserProfileHelper;
import com.star.cosmo.room.bean.SeatBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeatUserInfoAction extends Lambda<Unit> implements Function1<SeatBean, Unit> {
    public final SeatBean $bean;

    public SeatUserInfoAction(SeatBean bean) {
        super(1);
        this.$bean = bean;
    }

    @Override
    public final Unit invoke(SeatBean seatBean) {
        Intrinsics.checkNotNullParameter(seatBean, "");
        // String.valueOf turns a null name into the text "null".
        String userName = String.valueOf(this.$bean.getUserName());
        UserProfileHelper.updateSetting(userName, false, false);
        return Unit.INSTANCE;
    }
}
