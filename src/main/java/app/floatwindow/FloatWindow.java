/*
 * Shows a view in a small window over an activity: the constructor builds non-focusable,
 * wrap-content layout params and registers the window in the shared list, setContentView puts a
 * view into the decor frame, and show adds that frame to the activity's window manager. The
 * showing flag keeps addView from running twice and keeps update and recycle from touching a frame
 * that was never added, so update before show does nothing.
 */
package app.floatwindow;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.drag.DragHandler;

/**
 * A small window floating over an activity (added to the activity's window manager). Every window
 * made is kept in {@link #windows} until it is recycled.
 */
public class FloatWindow<X extends FloatWindow<?>> {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Changed only under the FloatWindow class lock, which both the constructor and recycle take.
     */
    public static final List<FloatWindow<?>> windows = new ArrayList<>();

    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public final FrameLayout decorView;
    public DragHandler draggable;
    private boolean showing;

    public FloatWindow(Activity activity) {
        this.windowManager = activity.getWindowManager();
        this.decorView = new FrameLayout(activity);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Not focusable and not touch-modal, so keys and touches outside the window go to the
        // activity below; no-limits lets the window move past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.packageName = activity.getPackageName();
        synchronized (FloatWindow.class) {
            windows.add(this);
        }
    }

    public void setContentView(View view) {
        decorView.removeAllViews();
        decorView.addView(view);
        update();
    }

    public void setDraggable(DragHandler draggable) {
        this.draggable = draggable;
        draggable.start(this);
    }

    public void show() {
        if (showing) {
            update();
            return;
        }
        // A second show only reapplies the params; the frame is added once.
        windowManager.addView(decorView, params);
        showing = true;
    }

    /** Applies changed {@link #params} to the shown window. */
    public void update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
    }

    /** Removes the window from the screen and from {@link #windows}. */
    public void recycle() {
        if (showing) {
            windowManager.removeViewImmediate(decorView);
            showing = false;
        }
        // Drops anything posted to the shared main handler with this window as its token, even
        // when it was never shown.
        handler.removeCallbacksAndMessages(this);
        synchronized (FloatWindow.class) {
            windows.remove(this);
        }
    }
}
