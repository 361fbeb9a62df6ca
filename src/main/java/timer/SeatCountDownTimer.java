package timer;

import android.os.CountDownTimer;

import android.widget.TextView;

import com.star.cosmo.room.view.avatar.AvatarLiveCenterView;
import com.star.cosmo.room.view.avatar.AvatarLiveView;

import pe.ViewUtils;

/** A seat's countdown: the seconds left under the avatar, hidden once the time is up. */
public class SeatCountDownTimer extends CountDownTimer {
    private final TextView countDown;

    public SeatCountDownTimer(long millisInFuture, AvatarLiveView view) {
        super(millisInFuture, 1000);
        this.countDown = view.getTvCountDown();
    }

    /** The host seat's countdown (the centre avatar's). */
    public SeatCountDownTimer(long millisInFuture, AvatarLiveCenterView view) {
        super(millisInFuture, 1000);
        this.countDown = view.getTvCountDown();
    }

    /** A countdown shown in [countDown] (the paipai seat's). */
    public SeatCountDownTimer(long millisInFuture, TextView countDown) {
        super(millisInFuture, 1000);
        this.countDown = countDown;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up so the label never reads 0s before finishing: 2500 ms left shows 3s, and 1 ms
        // shows 1s.
        countDown.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Only hides the label; this class never makes it visible again.
        ViewUtils.setVisible(countDown, false);
    }
}
