package room.adapter;

import android.view.View;

import com.star.cosmo.room.bean.SeatBean;

import app.room.dialog.UserScoreDialog;
import helper.SeatHelper;

/** The charm tag of a seat: the contributions to its user (UserScoreDialog, asked by user id). */
public final class SeatResultClickListener implements View.OnClickListener {
    private final SeatBean seat;
    private final LiveSeatAdapter adapter;

    public SeatResultClickListener(SeatBean seat, LiveSeatAdapter adapter) {
        this.seat = seat;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // A seat with no user opens nothing.
        if (SeatHelper.isEmpty(seat.getUserId())) return;
        // parseInt throws on a non-numeric user id.
        UserScoreDialog dialog = new UserScoreDialog(seat.getUserName(), Integer.parseInt(seat.getUserId()));
        // Uses the same "userScore" tag as the paipai seats' charm tag.
        dialog.show(adapter.getActivity().getSupportFragmentManager(), "userScore");
    }
}
