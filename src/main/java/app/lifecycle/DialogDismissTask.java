/*
 * Each teardown path posts this to the UI thread. It holds the FloatWindow.class lock while
 * emptying the shared list, removing each entry through the iterator before recycling it. Null
 * entries are left in place.
 */
package app.lifecycle;

import android.os.Handler;

import java.util.Iterator;

import app.floatwindow.FloatWindow;

/** Recycles every float window still held in the shared pool. */
public final class DialogDismissTask implements Runnable {
    @Override
    public final void run() {
        Handler handler = FloatWindow.handler;
        synchronized (FloatWindow.class) {
            Iterator<FloatWindow<?>> iterator = FloatWindow.windows.iterator();
            while (iterator.hasNext()) {
                FloatWindow<?> next = iterator.next();
                if (next != null) {
                    iterator.remove();
                    next.recycle();
                }
            }
        }
    }
}
