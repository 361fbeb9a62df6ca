package sticker;

import android.os.CountDownTimer;

import com.star.cosmo.room.view.avatar.AvatarLiveCenterView;

import pe.ViewUtils;

/** A seat's sticker shows for 3 s: then the seat hides it. */
public final class StickerTimer extends CountDownTimer {
    private final AvatarLiveCenterView seat;

    public StickerTimer(AvatarLiveCenterView seat) {
        // 3000 ms in all; the 1000 ms ticks do nothing, and only onFinish acts.
        super(3000, 1000);
        this.seat = seat;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ViewUtils.setVisible(seat.getIvSticker(), false);
    }
}
