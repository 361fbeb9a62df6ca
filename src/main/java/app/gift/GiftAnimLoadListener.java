/*
 * Handles the parsed entrance animation. It builds a dynamic entity holding the entering user's
 * name text, avatar and two level badges, then plays the animation once in the task's view.
 * AvatarTarget, UserLevelCallback and AnchorLevelCallback deliver images asynchronously into the
 * same entity that the SVGADrawable wraps, so the drawable is created before they finish.
 * GiftAnimCallback completes the task when playback ends. A parse error only logs and does not
 * complete the task.
 */
package app.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextPaint;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.HashMap;

import app.base.BaseApp;

public final class GiftAnimLoadListener implements SVGAParser.ParseCompletion {

    public final SvgaLoadTask svgaLoadTask;

    public GiftAnimLoadListener(SvgaLoadTask svgaLoadTask) {
        this.svgaLoadTask = svgaLoadTask;
    }

    @Override
    public final void onError() {
        LogUtils.i("onComplete-> onError", this.svgaLoadTask.taskId);
    }

    @Override
    public final void onComplete(SVGAVideoEntity videoItem) {
        String str;
        String str2;
        SvgaLoadTask svgaLoadTask = this.svgaLoadTask;
        LogUtils.i("onComplete->videoItem ", svgaLoadTask.taskId);
        // The task holds the view weakly, so it may already be gone. That case is logged at the
        // end instead of played.
        CosmoSVGAImageView cosmoSVGAImageView = svgaLoadTask.viewRef.get();
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(-1);
        textPaint.setTextSize(22.0f);
        TRTCVoiceRoomDef.UserInfo userInfo = svgaLoadTask.userInfo;
        dynamicEntity.setDynamicText(" " + (userInfo != null ? userInfo.userName : null) + " 进入了房间", textPaint);
        // A missing user or avatar gives an empty string, which is still passed through urlToCdn
        // and loaded.
        if (userInfo == null || (str = userInfo.userAvatar) == null) {
            str = "";
        }
        // The avatar loads only while the view is alive, but through the application context, so
        // the request is not tied to the view.
        if ((cosmoSVGAImageView != null ? cosmoSVGAImageView.getContext() : null) != null) {
            Context appContext = BaseApp.appContext;
            Context context = BaseApp.Companion.getContext();
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap()
                    .load(ExtraFunctionKt.urlToCdn(str));
            CircleCrop transformation = new CircleCrop();
            RequestBuilder<Bitmap> transformedRequest = request.apply(RequestOptions.bitmapTransform(transformation));
            transformedRequest.into(new AvatarTarget(dynamicEntity));
        }
        long activeTime = 0;
        HashMap customInfo;
        if (userInfo == null || (customInfo = userInfo.customInfo) == null
                || (str2 = ExtraFunctionKt.getStringFromByte(customInfo, "UserAct")) == null) {
            str2 = null;
        }
        // customInfo timestamps are decimal strings. A missing key gives 0, and a non-numeric
        // value makes parseLong throw out of onComplete before playback starts.
        long userActTime = str2 != null ? Long.parseLong(str2) : 0L;
        int userLevel = userInfo != null ? userInfo.userLevel : 1;
        if (userInfo != null) {
            HashMap map = userInfo.customInfo;
            String stringFromByte = map != null ? ExtraFunctionKt.getStringFromByte(map, "IsActive") : null;
            if (stringFromByte != null) {
                activeTime = Long.parseLong(stringFromByte);
            }
        }
        String levelText = null;
        if (userInfo != null) {
            HashMap map2 = userInfo.customInfo;
            levelText = map2 != null ? ExtraFunctionKt.getStringFromByte(map2, "level") : null;
        }
        int level = levelText != null ? Integer.parseInt(levelText) : 0;
        // The second argument is 0 while the stored seconds plus 604800 (seven days) is after now,
        // else 1. For example, UserAct 1000000 with now 1500000 gives 1604800 > 1500000, so 0. A
        // missing UserAct (0) gives 1.
        ExtraFunctionKt.getLevelUrlForUserType(0, userActTime + ((long) 604800) > System.currentTimeMillis() / ((long) 1000) ? 0 : 1, userLevel, new UserLevelCallback(dynamicEntity));
        ExtraFunctionKt.getLevelUrlForUserType(1, activeTime + ((long) 604800) > System.currentTimeMillis() / ((long) 1000) ? 0 : 1, level, new AnchorLevelCallback(dynamicEntity));
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
        // Calling setImageDrawable after setVideoItem makes the view draw the drawable that
        // carries the dynamic entity. One loop means onFinished follows a single play.
        if (cosmoSVGAImageView != null) {
            cosmoSVGAImageView.setVideoItem(videoItem);
            cosmoSVGAImageView.setLoops(1);
            cosmoSVGAImageView.setImageDrawable(drawable);
            cosmoSVGAImageView.setFillMode(CosmoSVGAImageView.FillMode.Clear);
            cosmoSVGAImageView.setCallback(new GiftAnimCallback(svgaLoadTask));
            cosmoSVGAImageView.startAnimation();
            return;
        }
        LogUtils.e("view already release", svgaLoadTask.taskId);
    }
}
