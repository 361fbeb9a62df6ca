package app.gift;

/**
 * Completes the load task when the animation finishes.
 */
public final class GiftAnimCallback implements yd.f_2 {

    public final SvgaLoadTask loadTask;

    public GiftAnimCallback(SvgaLoadTask svgaLoadTask) {
        this.loadTask = svgaLoadTask;
    }

    @Override // yd.f_2
    public final void onFinished() {
        SvgaLoadTask svgaLoadTask = this.loadTask;
        com.blankj.utilcode.util.c_2.e("onFinished-> ", svgaLoadTask.taskId);
        // Completion happens only here, so an animation that never finishes leaves the task open.
        svgaLoadTask.complete();
    }

    @Override // yd.f_2
    public final void onRepeat() {
        com.blankj.utilcode.util.c_2.e("onRepeat-> ", this.loadTask.taskId);
    }

    @Override // yd.f_2
    public final void onStep(int frame, double percentage) {
    }
}
