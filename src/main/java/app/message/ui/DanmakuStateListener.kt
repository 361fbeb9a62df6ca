/*
 * Handles the danmaku draw handler's callbacks for a GlobalMessageActivity, and only prepared does
 * any work. It starts the view, then uses reflection to reach the view's private handler and set
 * that handler's frame update interval from the display's refresh rate.
 */
package app.message.ui

import com.star.cosmo.message.ui.global.GlobalMessageActivity
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.ui.widget.DanmakuView

class DanmakuStateListener(
    private val activity: GlobalMessageActivity
) : DrawHandler.Callback {
    override fun updateTimer(timer: DanmakuTimer) {
    }

    override fun danmakuShown(danmaku: BaseDanmaku) {
    }

    override fun prepared() {
        activity.danmakuView?.start()
        try {
            val danmakuViewClass: Class<DanmakuView> = DanmakuView::class.java
            val field = danmakuViewClass.getDeclaredField("handler")
            field.setAccessible(true)
            val drawHandler = field[activity.danmakuView as DanmakuView] as DrawHandler
            val handlerClass: Class<DrawHandler> = DrawHandler::class.java
            val viewMethod = handlerClass.getDeclaredField("mFrameUpdateRate")
            viewMethod.setAccessible(true)
            // Milliseconds per frame, truncated: a 60 Hz display gives 1000 / 60 = 16.67, which is
            // stored as 16.
            val fps =
                1000 / activity.windowManager.defaultDisplay.refreshRate
            viewMethod.setLong(drawHandler, fps.toInt().toLong())
        } catch (e: NoSuchFieldException) {
            // A missing or inaccessible field only prints the trace, because start() has already
            // run.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun drawingFinished() {
    }
}
