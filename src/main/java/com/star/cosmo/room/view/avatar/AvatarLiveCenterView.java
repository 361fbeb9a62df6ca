/*
 * Renders one seat in a live room: an avatar image, seat name, charm count, mute icon, countdown
 * label, frame and a speaking wave, each child found lazily by id in the layout the constructor
 * inflates. Callers drive it through setters. loadAvatar fetches a thumbnail through Coil unless
 * the url is unchanged, and setWaveVisible picks the plain WaveView or an SVGA wave depending on
 * waveUrl. startCountDown and stopCountDown own the single countDownTimer. setEmptySeat resets
 * avatarUrl and waveUrl to "" so later loads and wave toggles start fresh, and detaching from the
 * window cancels any running countdown.
 */
package com.star.cosmo.room.view.avatar;

import image.AvatarImageLoader;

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
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.view.WaveView;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;

import timer.SeatCountDownTimer;

import mi.AvatarListener;

import pe.ViewUtils;

import symeili.top.aowu.R;

import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.opensource.svgaplayer.SVGACallback;

public final class AvatarLiveCenterView extends FrameLayout {

    /**
     * Each delegate runs findViewById on its first getValue and caches the result, a null included
     * if the id is absent, so getters only work once the constructor has inflated the layout.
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
     * Last url passed to loadAvatar or setAvatarUrl; loadAvatar compares against it to skip repeat
     * loads.
     */
    public String avatarUrl = "";

    /**
     * An empty value makes setWaveVisible use the plain WaveView; any other value routes it to the
     * SVGA wave.
     */
    public String waveUrl = "";

    /** The worn frame's address shown over the avatar, "" without one. */
    public String frameUrl = "";

    public AvatarListener listener;

    /**
     * At most one timer is kept: startCountDown cancels the old one before replacing it, and
     * stopCountDown cancels it and sets the field to null.
     */
    public SeatCountDownTimer countDownTimer;

    /** Hides the sticker shown over the seat (StartGifStickerRunnable). */
    public CountDownTimer stickerTimer;

    /**
     * Drawable read from the AvatarView styleable at construction; it is null when the attribute
     * isn't set in XML.
     */
    public Drawable selectedImageRes;

    /**
     * Applies a visibility change to the SVGA wave only once its running animation ends, instead
     * of in the middle of playback.
     */
    public static final class WaveFinishedCallback implements SVGACallback {

        public final boolean visible;

        public final AvatarLiveCenterView view;

        public WaveFinishedCallback(boolean visible, AvatarLiveCenterView view) {
            this.visible = visible;
            this.view = view;
        }

        @Override
        public void onFinished() {
            // visible is fixed when the callback is built, and SVGAImageView holds a single
            // callback, so a later setWaveVisible during the same animation overrides it: true
            // then false leaves the wave hidden.
            ViewUtils.setVisible(this.view.getSvgaWave(), this.visible);
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int frame, double percentage) {
        }
    }

    public AvatarLiveCenterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot is true, so the inflated children become descendants of this FrameLayout
        // and the lazy lookups can find them.
        LayoutInflater.from(context).inflate(R.layout.room_live_avatar_center_view, this, true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AvatarView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…, R.styleable.AvatarView)");
        // Index 0 is the first attribute of the AvatarView styleable; a null from getDrawable
        // leaves the avatar image cleared.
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
     * Skips all work when url equals avatarUrl. Because setAvatarUrl writes the same field,
     * calling setAvatarUrl(u) and then loadAvatar(u) loads nothing.
     */
    public final void loadAvatar(String url) {
        if (!Intrinsics.areEqual(this.avatarUrl, url)) {
            this.avatarUrl = url;
            ImageView avatarView = getAvatarView();
            // The request uses the url's 100dp thumbnail form, while avatarUrl keeps the original
            // url for the comparison above.
            String thumbnailUrl = StringKt.imageThumbnail100dp(url);
            ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(avatarView.getContext());
            builder.data(thumbnailUrl);
            // The default avatar resource is passed for both drawable arguments, and the shared
            // Coil loader does the fetch.
            AvatarImageLoader.loadWithPlaceholder(builder, avatarView, R.mipmap.common_default_avatar,
                    R.mipmap.common_default_avatar, imageLoader);
        }
    }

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

    /**
     * Resets the seat to its vacant look: empty icon through Coil, empty-seat name, hidden frame
     * and a stopped, hidden SVGA wave. Charm, mute icon and countdown stay as they were.
     */
    public final void setEmptySeat() {
        ImageView avatarView = getAvatarView();
        ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(avatarView.getContext());
        builder.data(Integer.valueOf(R.mipmap.room_seat_empty_icon));
        builder.target(avatarView);
        imageLoader.enqueue(builder.build());
        getTvSeatName().setText(getResources().getString(R.string.room_seat_empty));
        ViewUtils.setVisible(getIvFrame(), false);
        getSvgaWave().stopAnimation();
        ViewUtils.setVisible(getSvgaWave(), false);
        // Clearing avatarUrl lets a later loadAvatar of the previous occupant's url load again;
        // clearing waveUrl sends setWaveVisible back to the plain WaveView.
        this.avatarUrl = "";
        this.waveUrl = "";
    }

    // 0 hides the mute icon, 1 shows the mic-enabled icon, 2 the mic-disabled icon.
    public final void setMuteStatus(int status) {
        // A status other than 0, 1 or 2 changes nothing and leaves the icon as it was.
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
     * Also replaces whatever the avatar view shows, a loaded avatar included.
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
        // The length check relies on waveUrl being non-null, which setWaveUrl enforces.
        if (this.waveUrl.length() != 0) {
            noWaveUrl = false;
        }
        if (noWaveUrl) {
            ViewUtils.setVisible(getWaveView(), visible);
            getWaveView().setWaveStart(visible);
            return;
        }
        // With a wave url set, the plain WaveView is hidden and stopped whatever visible is.
        ViewUtils.setVisible(getWaveView(), false);
        getWaveView().setWaveStart(false);
        // When no animation runs, the visibility is set at once; otherwise it waits for
        // WaveFinishedCallback.
        if (getSvgaWave().isAnimating()) {
            getSvgaWave().setCallback(new WaveFinishedCallback(visible, this));
        } else {
            ViewUtils.setVisible(getSvgaWave(), visible);
        }
    }

    /**
     * endTimeMillis is an absolute wall-clock time and the timer gets the remaining span: an end
     * 30000 ms after now gives a 30000 ms timer, and an end already past gives zero or less.
     */
    public final void startCountDown(long endTimeMillis) {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            // Cancelling first stops the replaced timer from running on alongside the new one.
            timer.cancel();
        }
        ViewUtils.setVisible(getTvCountDown(), true);
        SeatCountDownTimer newTimer = new SeatCountDownTimer(endTimeMillis - System.currentTimeMillis(), this);
        this.countDownTimer = newTimer;
        newTimer.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the timer, which was handed this view, from running after the
        // view leaves the window.
        stopCountDown();
    }

    /** Stops the seat's countdown and hides its label, as an emptied seat or a detached view needs. */
    public final void stopCountDown() {
        ViewUtils.setVisible(getTvCountDown(), false);
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // With the field null, a repeated stop and the cancel in startCountDown both do nothing.
        this.countDownTimer = null;
    }
}
