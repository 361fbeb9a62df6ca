/*
 * Touch listener that returns true for every event, so the view consumes all touches it receives.
 */
package app.room.music;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
