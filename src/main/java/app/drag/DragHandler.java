/*
 * Lets the finger move a float window: start stores the window and listens to touches on its decor
 * view. On a touch down onTouch records the raw finger point and the window's x and y offsets, and
 * on each move sets the offsets from those start values plus the finger's travel, then applies
 * them through update. Down returns false so the view's own touch handling still sees the press.
 */
package app.drag;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import app.floatwindow.FloatWindow;

/** Lets the finger move a float window. */
public final class DragHandler implements View.OnTouchListener {
    private FloatWindow<?> window;
    private float downX;
    private float downY;
    private int startX;
    private int startY;

    @SuppressLint("ClickableViewAccessibility")
    public void start(FloatWindow<?> window) {
        this.window = window;
        window.decorView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = window.params.x;
                startY = window.params.y;
                return false;
            case MotionEvent.ACTION_MOVE: {
                // Travel is measured from the down point, not from the previous move, so rounding
                // to int never adds up over many moves.
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                int gravity = window.params.gravity;
                // Offsets count from the edge the window is anchored to.
                boolean fromEnd = (gravity & Gravity.END) == Gravity.END;
                boolean fromBottom = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
                // Example: anchored to END with startX 40, a finger moving 30 px right gives x =
                // 40 - 30 = 10, which moves the window right.
                window.params.x = fromEnd ? startX - dx : startX + dx;
                window.params.y = fromBottom ? startY - dy : startY + dy;
                window.update();
                return true;
            }
            default:
                return false;
        }
    }
}
