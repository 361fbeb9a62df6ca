/*
 * Shows one room seat: an avatar with frame, seat name, charm value, mute icon, a temporary
 * sticker, a countdown, and a speaking indicator that is either a WaveView or an SVGA animation.
 * The layout is inflated in init, and each child is looked up lazily on first use. waveUrl decides
 * which speaking indicator updateWaveState drives: playWave sets it and reset clears it. Two
 * timers are kept so that a new countdown or sticker cancels the one still running, and detaching
 * from the window cancels the countdown.
 */
package com.star.cosmo.room.view.avatar

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.c_2
import com.opensource.svgaplayer.SVGAImageView
import com.star.cosmo.common.ktx.formatHotValue
import com.star.cosmo.common.ktx.loadSvga
import com.star.cosmo.common.view.AvatarFrameView
import com.star.cosmo.room.view.WaveView
import ext.visible
import symeili.top.aowu.R
import yd.f_2

@SuppressLint("CustomViewStyleable")
class AvatarView(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {

    /**
     * Children are looked up lazily because these initializers run before the init block inflates
     * the layout, so an eager findViewById here would find nothing. This one is a plain Lazy
     * rather than a delegate, so its getter reads .value.
     */
    private val lazyTvSeatName = lazy { findViewById<TextView>(R.id.tv_seat_name) }

    private val lazyAvatarFrame by lazy { findViewById<AvatarFrameView>(R.id.afv_avatar) }

    private val lazyIvSticker by lazy { findViewById<ImageView>(R.id.iv_sticker) }
    private val lazyWaveView by lazy { findViewById<WaveView>(R.id.waveView) }
    private val lazyIvMute by lazy { findViewById<ImageView>(R.id.iv_manager_mute) }
    private val lazyTvCharm by lazy { findViewById<TextView>(R.id.tv_charm_tag) }
    private val lazyTvCountDown by lazy { findViewById<TextView>(R.id.tv_count_down) }
    private val lazySvgaWave by lazy { findViewById<SVGAImageView>(R.id.svga_frame_wave) }

    var waveUrl="" //声纹资源
    var avatarUrl="" //头像
     private var countDownTimer : SeatCountDownTimer? = null
    private var stickerTimer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.room_avatar_view, this, true)

        // attr处理
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.AvatarView)

        typedArray.recycle()
    }

    val avatarFrameView: AvatarFrameView
        get() = lazyAvatarFrame

    val ivSticker: ImageView
        get() = lazyIvSticker


    val tvSeatName: TextView
        get() = lazyTvSeatName.value

    val waveView: WaveView
        get() = lazyWaveView

    val svgaWave: SVGAImageView
        get() = lazySvgaWave
    val ivMute: ImageView
        get() = lazyIvMute

    val tvCharm: TextView
        get() = lazyTvCharm

    val tvCountDown: TextView
        get() = lazyTvCountDown

    /**
     * Returns the seat to its empty look and clears both URLs, so a later updateWaveState falls
     * back to the WaveView.
     */
    fun reset() {
        avatarFrameView.setAvatarUrl(R.mipmap.room_seat_empty_icon)
        tvSeatName.text = resources.getString(R.string.room_seat_empty)
        avatarFrameView.setFrameUrl("")
        svgaWave.e()
        visible(svgaWave, false)
        avatarUrl=""
        waveUrl=""
    }

    fun setCharm(charm: Int) {
        tvCharm.text = charm.formatHotValue()
    }

    fun setCharmHidden(isMy: Boolean) {
        visible(tvCharm, !isMy)
    }

    /**
     * 1 shows the enabled-mic icon, 2 shows the disabled one and 0 hides the icon; any other value
     * leaves the icon as it was.
     */
    fun setMuteStatus(status: Int) {
        when (status) {
            1 -> {
                visible(ivMute, true)
                ivMute.setImageResource(R.mipmap.room_mic_enable_img)
            }

            2 -> {
                visible(ivMute, true)
                ivMute.setImageResource(R.mipmap.room_disable_mic_img)
            }
            0->{
                visible(ivMute, false)
            }
        }
    }
    fun startCountDown(startTime:Long) {
        // Cancelling first keeps an older timer from running alongside the new one.
        countDownTimer?.cancel()
        visible(tvCountDown,true)
        // startTime is an absolute epoch time in milliseconds; for example, startTime = now +
        // 60,000 gives a 60,000 ms countdown.
        val timeInMillisUntilFinished = startTime- System.currentTimeMillis()
        countDownTimer = SeatCountDownTimer(timeInMillisUntilFinished,this)
        countDownTimer?.start()
    }

    fun playGifSticker(stickerUrl: String?) {
        c_2.a("startGifSticker")
        // Cancelling the previous timer keeps it from hiding this new sticker before the new
        // sticker's own three seconds are up.
        stickerTimer?.cancel()
        val imageView = ivSticker
        val imageLoader = k2.a_2.a(imageView.context)
        val request = u2.g_2.a_2(imageView.context)
        request.c = stickerUrl
        request.e(imageView)
        imageLoader.a(request.a())
        visible(ivSticker, true)
        // Keeps the sticker visible for 3000 ms, ticking every 1000 ms, then hides it in onFinish.
        stickerTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(current: Long) {
                c_2.a("onTick")
            }

            override fun onFinish() {
                c_2.a("onFinish")
                visible(ivSticker, false)
            }
        }
        c_2.a("start "+stickerTimer)
        stickerTimer?.start()
    }

    fun playWave(url:String) {
        this.waveUrl=url
        loadSvga(url,svgaWave)
        // The animation is loaded but kept hidden; updateWaveState decides when it becomes
        // visible.
        visible(svgaWave,false)
    }
    /**
     * With an empty waveUrl the WaveView is shown and animated according to isStart; otherwise the
     * WaveView is stopped and hidden, and only the SVGA view's visibility follows isStart.
     */
    fun updateWaveState(isStart:Boolean) {
        if (waveUrl.isEmpty()) {
            visible(waveView,isStart)
            waveView.setWaveStart(isStart)
        } else {
            visible(waveView,false)
            waveView.setWaveStart(false)
            if (svgaWave.c) {
                // wait for the running animation to finish before toggling visibility
                svgaWave.setCallback(object : f_2 {
                    override fun onFinished() {
                        visible(svgaWave,isStart)
                    }

                    override fun onRepeat() {

                    }

                    override fun onStep(i: Int, v: Double) {
                    }

                })

            }else{
                visible(svgaWave,isStart)
            }


        }
    }

    /**
     * Hides the countdown text and drops the timer so the countdown stops once the seat leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visible(tvCountDown, false)
        countDownTimer?.cancel()
        countDownTimer=null
    }
}
