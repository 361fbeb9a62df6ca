package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Stand-in for DanmakuFlameMaster's DrawHandler (the library is not served): the view's drawing
 * clock, of which only the frame interval is kept, and the callback the view reports to.
 */
public class DrawHandler {
    /** Milliseconds between two frames. */
    private long mFrameUpdateRate = 16;

    public long getFrameUpdateRate() {
        return mFrameUpdateRate;
    }

    /** What a danmaku view reports: ready, the clock, an item shown, drawing done. */
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
