/*
 * Ignores the SeatBean it is called with and calls UserProfileHelper.update with the user name of
 * the seat captured at construction, as a string, followed by two false flags.
 */
package app.room.listener;

import com.star.cosmo.room.bean.SeatBean;

import app.gift.UserProfileHelper;
import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

public final class SeatUserNameListener extends Lambda implements Function1<SeatBean, Unit> {

    public final SeatBean seatBean;

    public SeatUserNameListener(SeatBean seatBean) {
        super(1);
        this.seatBean = seatBean;
    }

    @Override
    public final Unit invoke(SeatBean seatBean) {
        Intrinsics.f(seatBean, "it");
        // String.valueOf turns a null name into the text "null" instead of throwing.
        UserProfileHelper.update(String.valueOf(this.seatBean.getUserName()), false, false);
        return Unit.a;
    }
}
