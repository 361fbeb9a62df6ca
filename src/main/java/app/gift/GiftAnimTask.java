/*
 * Queued task that downloads and plays one gift animation, choosing the path by URL suffix. An
 * .svga URL with a live SVGA view goes to SvgaDownloadCallback. An .mp4 URL with a live AnimView
 * goes to Mp4DownloadCallback. Anything else completes at once. Views are held through weak
 * references, which finishTask clears together with the callback.
 */
package app.gift;

import android.util.Log;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.tencent.qgame.animplayer.AnimView;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;

import kotlin.jvm.internal.Intrinsics;

import app.image.ImageOptions;

import app.download.DownloadUtil;

import kotlin.jvm.functions.Function1;

import base.BaseTask;
import kotlin.text.StringsKt;

import kotlin.Unit;

public final class GiftAnimTask extends BaseTask {

    public final WeakReference<AnimView> animRef;

    public final String url;
    public long startTime;

    public Function1<? super String, Unit> callback;

    public final WeakReference<SVGAImageView> svgaRef;

    public GiftAnimTask(String str, SVGAImageView sVGAImageView, AnimView animView, Function1<? super String, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
        this.callback = function1;
        this.svgaRef = new WeakReference<>(sVGAImageView);
        this.animRef = new WeakReference<>(animView);
        this.startTime = System.currentTimeMillis();
    }

    @Override // base.BaseTask
    public final long getDuration() {
        // The suffix check is case-sensitive: "a.mp4" gets 30000, while "a.MP4" or any other URL
        // gets 15000.
        return StringsKt.endsWith(this.url, ".mp4", false) ? 30000L : 15000L;
    }

    @Override // base.BaseTask
    public final void doTask(String str) {
        Intrinsics.checkNotNullParameter(str, "taskGroup");
        super.doTask(str);
        int id = getTaskId();
        String str2 = this.url;
        Log.d("gift_task", "url: " + str2 + " " + id);
        SVGAImageView sVGAImageView = this.svgaRef.get();
        AnimView animView = this.animRef.get();
        // An .svga URL whose SVGA view was collected falls through to the check below, fails the
        // .mp4 test and completes without playing.
        if (sVGAImageView != null && StringsKt.endsWith(str2, ".svga", false)) {
            Log.d("gift_task", "loadAnimation ".concat(str2));
            try {
                // Keeps the checked catch below valid.
                if (false) {
                    throw (MalformedURLException) null;
                }
                DownloadUtil.getInstance().download(ExtraFunctionKt.urlToCdn(str2), ImageOptions.defaultOptions(), new SvgaDownloadCallback(this));
                return;
            } catch (MalformedURLException e) {
                complete();
                Log.d("gift_task", "MalformedURLException-> onError " + getTaskId());
                e.printStackTrace();
                return;
            }
        }
        if (animView == null || !StringsKt.endsWith(str2, ".mp4", false)) {
            Log.d("gift_task", "view empty " + getTaskId());
            complete();
            return;
        }
        // startTime is reset here, just before the mp4 download. On the svga path it keeps the
        // construction time.
        this.startTime = System.currentTimeMillis();
        DownloadUtil.getInstance().download(ExtraFunctionKt.urlToCdn(str2), ImageOptions.defaultOptions(), new Mp4DownloadCallback(this, animView));
    }

    @Override // base.BaseTask
    public final void finishTask(String str) {
        Intrinsics.checkNotNullParameter(str, "taskGroup");
        super.finishTask(str);
        Log.d("gift_task", "finishTask-> " + getTaskId());
        // After clearing, svgaRef.get() and animRef.get() return null and the callback is no
        // longer reachable through this task.
        this.svgaRef.clear();
        this.animRef.clear();
        this.callback = null;
    }
}
