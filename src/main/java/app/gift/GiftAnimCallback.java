/*
 * SVGA playback callback tied to one load task. When the single-loop animation finishes, it logs
 * the task id and completes the task. Repeats are only logged, and per-frame steps are ignored.
 */
package app.gift;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGACallback;

public final class GiftAnimCallback implements SVGACallback {

    public final SvgaLoadTask loadTask;

    public GiftAnimCallback(SvgaLoadTask svgaLoadTask) {
        this.loadTask = svgaLoadTask;
    }

    @Override
    public final void onFinished() {
        SvgaLoadTask svgaLoadTask = this.loadTask;
        LogUtils.i("onFinished-> ", svgaLoadTask.taskId);
        svgaLoadTask.complete();
    }

    @Override
    public final void onRepeat() {
        LogUtils.i("onRepeat-> ", this.loadTask.taskId);
    }

    @Override
    public final void onStep(int frame, double percentage) {
    }
}
