package timer;

import android.os.CountDownTimer;

import com.star.cosmo.room.view.avatar.AvatarLiveView;

import pe.ViewUtils;

/** A seat's countdown: the seconds left under the avatar, hidden once the time is up. */
public class SeatCountDownTimer extends CountDownTimer {
    private final AvatarLiveView view;

    public SeatCountDownTimer(long millisInFuture, AvatarLiveView view) {
        super(millisInFuture, 1000);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.getTvCountDown().setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        ViewUtils.setVisible(view.getTvCountDown(), false);
    }
}
