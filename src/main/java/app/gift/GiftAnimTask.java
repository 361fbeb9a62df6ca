package app.gift;

import android.util.Log;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.tencent.qgame.animplayer.AnimView;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;

import jm.Intrinsics;

import app.options.ImageOptions;

import app.room.music.MusicRefreshListener;

import app.download.DownloadUtil;

import im.Function1;

import app.task.BaseTask;

import vl.Unit;

public final class GiftAnimTask extends BaseTask {

    public final WeakReference<AnimView> animRef;

    public final String url;
    public long startTime;

    public Function1<? super String, Unit> callback;

    public final WeakReference<SVGAImageView> svgaRef;

    public GiftAnimTask(String str, SVGAImageView sVGAImageView, AnimView animView, Function1<? super String, Unit> function1) {
        super();
        Intrinsics.f(str, "url");
        this.url = str;
        this.callback = function1;
        this.svgaRef = new WeakReference<>(sVGAImageView);
        this.animRef = new WeakReference<>(animView);
        this.startTime = System.currentTimeMillis();
    }

    @Override // app.task.BaseTask
    public final long getDuration() {
        // Files ending in .mp4 are given 30 seconds; all others, including .svga, get 15 seconds.
        return rm.n_2.n(this.url, ".mp4", false) ? 30000L : 15000L;
    }

    @Override // app.task.BaseTask
    public final void startTask(String str) {
        Intrinsics.f(str, "taskGroup");
        super.startTask(str);
        int id = this.taskId;
        String str2 = this.url;
        Log.d("gift_task", "url: " + str2 + " " + id);
        SVGAImageView sVGAImageView = this.svgaRef.get();
        AnimView animView = this.animRef.get();
        // SVGA takes priority: with an SVGA view present and a .svga address the MP4 path is never
        // tried.
        if (sVGAImageView != null && rm.n_2.n(str2, ".svga", false)) {
            Log.d("gift_task", "loadAnimation ".concat(str2));
            try {
                // Keeps the checked catch below valid.
                if (false) {
                    throw (MalformedURLException) null;
                }
                DownloadUtil.getInstance().download(ExtraFunctionKt.urlToCdn(str2), ImageOptions.create(), new SvgaDownloadCallback(this));
                return;
            } catch (MalformedURLException e) {
                complete();
                Log.d("gift_task", "MalformedURLException-> onError " + this.taskId);
                e.printStackTrace();
                return;
            }
        }
        // With no usable view or an unsupported extension the task completes at once so the queue
        // moves on.
        if (animView == null || !rm.n_2.n(str2, ".mp4", false)) {
            Log.d("gift_task", "view empty " + this.taskId);
            complete();
            return;
        }
        // Start time is reset just before an MP4 download begins.
        this.startTime = System.currentTimeMillis();
        DownloadUtil.getInstance().download(ExtraFunctionKt.urlToCdn(str2), ImageOptions.create(), new Mp4DownloadCallback(this, animView));
    }

    @Override // app.task.BaseTask
    public final void finishTask(String str) {
        Intrinsics.f(str, "taskGroup");
        super.finishTask(str);
        MusicRefreshListener.logDebug("finishTask-> ", this.taskId, "gift_task");
        // Views are held weakly and cleared here so a finished task keeps no view alive.
        this.svgaRef.clear();
        this.animRef.clear();
        this.callback = null;
    }
}
