/*
 * One-argument action bound to a seat; when run it opens the profile for that seat's user name.
 */
package app.gift;

import com.star.cosmo.room.bean.SeatBean;

public final class SeatUserInfoAction extends jm.l_2 implements im.l_2 {
    public final SeatBean $seat;

    public SeatUserInfoAction(SeatBean seatBean) {
        super(1);
        this.$seat = seatBean;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((SeatBean) obj);
        return vl.p_2.a;
    }

    /**
     * The profile comes from the seat captured at construction, not from the argument.
     */
    public final void invoke(SeatBean it) {
        UserProfileHelper.showProfile(String.valueOf(this.$seat.getUserName()), false, false);
    }
}
