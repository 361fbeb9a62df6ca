/*
 * Applies one user's microphone state to the room's seats. If the user holds the host seat, only
 * that seat is changed and reported; otherwise every seat in the list with that user id is marked
 * and the whole list is reported.
 */
package app.gift;

import com.star.cosmo.room.bean.SeatBean;

import java.util.List;
import java.util.Objects;

/** Marks the seat of a user who muted or unmuted the microphone and tells the listener. */
public final class MicMuteRunnable implements Runnable {
    public final RoomManager manager;
    public final String userId;
    public final boolean mute;

    public MicMuteRunnable(RoomManager manager, String userId, boolean mute) {
        this.manager = manager;
        this.userId = userId;
        this.mute = mute;
    }

    @Override
    public final void run() {
        SeatUpdateListener listener = manager.roomListener;
        SeatBean host = manager.hostSeat;
        // Objects.equals lets a null id match a host seat with no user.
        if (Objects.equals(host.getUserId(), userId)) {
            host.setUserMute(mute);
            if (listener != null) {
                listener.onHostSeatUpdated(host);
            }
            return;
        }
        List<SeatBean> seats = manager.seatList;
        for (SeatBean seat : seats) {
            if (Objects.equals(seat.getUserId(), userId)) {
                seat.setUserMute(mute);
            }
        }
        // Reported even when no seat matched, then unchanged.
        if (listener != null) {
            listener.onSeatListUpdated(seats);
        }
    }
}
