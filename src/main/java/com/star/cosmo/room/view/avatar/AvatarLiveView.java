/*
 * Renders one live-room seat from the room_live_avatar_view layout, with child views looked up
 * lazily by id and state arriving through setters for charm, mute status, selected image, avatar
 * url and wave url. setWaveVisible uses the plain WaveView when waveUrl is empty and the SVGA wave
 * otherwise, and it defers the SVGA change until a running animation finishes. No method here
 * loads an image or starts a timer. countDownTimer is a public field, and stopCountDown, which
 * also runs on detach, cancels and clears whatever it holds.
 */
package com.star.cosmo.room.view.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.star.cosmo.room.view.WaveView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import timer.SeatCountDownTimer;
import mi.AvatarLiveListener;

import pe.ViewUtils;

import symeili.top.aowu.R;

import com.opensource.svgaplayer.SVGACallback;

public final class AvatarLiveView extends FrameLayout {

    /**
     * Each delegate calls findViewById on first access and caches the result, null included, so
     * getters need the layout the constructor inflates.
     */
    public final Lazy tvSeatNameDelegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_seat_name));

    public final Lazy avatarViewDelegate = LazyKt.lazy(() -> (ImageView) findViewById(R.id.civ_avatar));

    public final Lazy ivStickerDelegate = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_sticker));

    public final Lazy waveViewDelegate = LazyKt.lazy(() -> (WaveView) findViewById(R.id.waveView));

    public final Lazy ivMuteDelegate = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_manager_mute));

    public final Lazy tvCharmDelegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_charm_tag));

    public final Lazy tvCountDownDelegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_count_down));

    public final Lazy ivFrameDelegate = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_frame));

    public final Lazy svgaWaveDelegate = LazyKt.lazy(() -> (SVGAImageView) findViewById(R.id.svga_frame_wave));

    /**
     * Only written by setAvatarUrl here; "" until a caller sets it.
     */
    public String avatarUrl = "";

    /**
     * Empty means setWaveVisible drives the plain WaveView; non-empty routes it to the SVGA wave.
     */
    public String waveUrl = "";

    /** The worn frame's address shown over the avatar, "" without one. */
    public String frameUrl = "";

    /**
     * Public and assigned by callers; stopCountDown cancels it and resets it to null.
     */
    public SeatCountDownTimer countDownTimer;

    public AvatarLiveListener listener;

    /**
     * May be null when the AvatarView styleable attribute is missing in XML.
     */
    public Drawable selectedImageRes;

    /**
     * Holds a requested visibility for the SVGA wave until its running animation finishes.
     */
    public static final class WaveFinishedCallback implements SVGACallback {

        public final boolean visible;

        public final AvatarLiveView view;

        public WaveFinishedCallback(boolean visible, AvatarLiveView view) {
            this.visible = visible;
            this.view = view;
        }

        @Override
        public void onFinished() {
            // Only the latest callback set on the SVGA view fires, so during one animation the
            // last setWaveVisible call wins: true then false ends hidden.
            ViewUtils.setVisible(this.view.getSvgaWave(), this.visible);
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int frame, double percentage) {
        }
    }

    public AvatarLiveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with attachToRoot true puts the children under this view, where the lazy
        // lookups search.
        LayoutInflater.from(context).inflate(R.layout.room_live_avatar_view, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AvatarView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…, R.styleable.AvatarView)");
        // Reads index 0 of the AvatarView styleable; a null result clears the avatar image. The
        // TypedArray is recycled right after.
        setSelectedImageRes(obtainStyledAttributes.getDrawable(0));
        obtainStyledAttributes.recycle();
    }

    public final TextView getTvSeatName() {
        return (TextView) this.tvSeatNameDelegate.getValue();
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final ImageView getAvatarView() {
        return (ImageView) this.avatarViewDelegate.getValue();
    }

    public final ImageView getIvFrame() {
        return (ImageView) this.ivFrameDelegate.getValue();
    }

    public final ImageView getIvMute() {
        return (ImageView) this.ivMuteDelegate.getValue();
    }

    public final ImageView getIvSticker() {
        return (ImageView) this.ivStickerDelegate.getValue();
    }

    public final Drawable getSelectedImageRes() {
        return this.selectedImageRes;
    }

    public final SVGAImageView getSvgaWave() {
        return (SVGAImageView) this.svgaWaveDelegate.getValue();
    }

    public final TextView getTvCharm() {
        return (TextView) this.tvCharmDelegate.getValue();
    }

    public final TextView getTvCountDown() {
        return (TextView) this.tvCountDownDelegate.getValue();
    }

    public final String getWaveUrl() {
        return this.waveUrl;
    }

    public final WaveView getWaveView() {
        return (WaveView) this.waveViewDelegate.getValue();
    }

    /**
     * Only stores the url; nothing in this class loads it.
     */
    public final void setAvatarUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.avatarUrl = url;
    }

    public final void setCharm(int charm) {
        getTvCharm().setText(String.valueOf(charm));
    }

    public final void setCharmHidden(boolean hidden) {
        ViewUtils.setVisible(getTvCharm(), !hidden);
    }

    // 0 hides the mute icon, 1 shows the mic-enabled icon, 2 the mic-disabled icon.
    public final void setMuteStatus(int status) {
        // Values other than 0, 1 and 2 leave the icon untouched.
        if (status == 0) {
            ViewUtils.setVisible(getIvMute(), false);
            return;
        }
        if (status == 1) {
            ViewUtils.setVisible(getIvMute(), true);
            getIvMute().setImageResource(R.mipmap.room_mic_enable_img);
        } else if (status == 2) {
            ViewUtils.setVisible(getIvMute(), true);
            getIvMute().setImageResource(R.mipmap.room_disable_mic_img);
        }
    }

    /**
     * Shows the drawable right away, replacing any current avatar image.
     */
    public final void setSelectedImageRes(Drawable drawable) {
        this.selectedImageRes = drawable;
        getAvatarView().setImageDrawable(drawable);
    }

    public final void setWaveUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.waveUrl = url;
    }

    // Without a wave url the plain wave view is used; otherwise the SVGA wave is toggled,
    // waiting for a running animation to finish first.
    public final void setWaveVisible(boolean visible) {
        boolean noWaveUrl = true;
        // setWaveUrl rejects null, so the length check is safe through the setter.
        if (this.waveUrl.length() != 0) {
            noWaveUrl = false;
        }
        if (noWaveUrl) {
            ViewUtils.setVisible(getWaveView(), visible);
            getWaveView().setWaveStart(visible);
            return;
        }
        // Once a wave url is set, the plain WaveView stays hidden and stopped regardless of
        // visible.
        ViewUtils.setVisible(getWaveView(), false);
        getWaveView().setWaveStart(false);
        // While the SVGA animation plays, the change is deferred to WaveFinishedCallback;
        // otherwise it applies immediately.
        if (getSvgaWave().isAnimating()) {
            getSvgaWave().setCallback(new WaveFinishedCallback(visible, this));
        } else {
            ViewUtils.setVisible(getSvgaWave(), visible);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach stops the countdown from running after the view has left the window.
        stopCountDown();
    }

    /** Stops the seat's countdown and hides its label, as an emptied seat or a detached view needs. */
    public final void stopCountDown() {
        ViewUtils.setVisible(getTvCountDown(), false);
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Resetting the field to null makes repeated stops do nothing.
        this.countDownTimer = null;
    }
}
