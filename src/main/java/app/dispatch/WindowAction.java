package app.dispatch;

import app.floatwindow.FloatWindow;

/**
 * R8 lambda group of the float window: posted after its gravity (id 1) or offset (id 2) changed,
 * both apply the new layout to the shown window.
 */
public final class WindowAction implements Runnable {
    public final FloatWindow<?> window;
    public final int id;

    public WindowAction(FloatWindow<?> window, int id) {
        this.window = window;
        this.id = id;
    }

    @Override
    public final void run() {
        // Both ids do the same thing. Before the window is shown, update does nothing.
        window.update();
    }
}
