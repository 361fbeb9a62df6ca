package com.star.cosmo.room.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.room.listener.AvatarWaveAttachListener
import coil.load
import com.star.cosmo.common.ktx.imageThumbnail100dp
import com.star.cosmo.room.view.WaveView
import pe.ViewUtils
import symeili.top.aowu.R
import timer.SeatCountDownTimer

/**
 * A seat of the paipai seat grid (PaipaiSeatAdapter): avatar, name, mic state, the voice wave while
 * its user speaks (stopped when the seat leaves the window, AvatarWaveAttachListener), score,
 * countdown and worn frame.
 */
class AvatarPaipaiView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * This block must stay above the view properties. Kotlin runs initializers in declaration
     * order, and the findViewById calls below need the layout inflated first.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.room_live_avatar_view, this, true)
        addOnAttachStateChangeListener(AvatarWaveAttachListener())
    }

    val avatarView: ImageView = findViewById(R.id.civ_avatar)
    val tvSeatName: TextView = findViewById(R.id.tv_seat_name)
    val waveView: WaveView = findViewById(R.id.waveView)
    val ivMute: ImageView = findViewById(R.id.iv_manager_mute)
    val tvCharm: TextView = findViewById(R.id.tv_charm_tag)
    val tvCountDown: TextView = findViewById(R.id.tv_count_down)
    val ivFrame: ImageView = findViewById(R.id.iv_frame)

    /** The avatar and frame addresses shown, "" without one. */
    var avatarUrl = ""
    var frameUrl = ""
    private var countDownTimer: SeatCountDownTimer? = null

    fun setAvatar(url: String) {
        // The same URL is not reloaded on rebinding. clearSeat resets it to "", so the next
        // setAvatar always loads.
        if (url == avatarUrl) return
        avatarUrl = url
        avatarView.load(imageThumbnail100dp(url)) {
            placeholder(R.mipmap.common_default_avatar)
            error(R.mipmap.common_default_avatar)
        }
    }

    /** An empty seat: the empty seat's image and name, no frame, no countdown. */
    fun clearSeat() {
        avatarView.load(R.mipmap.room_seat_empty_icon)
        tvSeatName.text = resources.getString(R.string.room_seat_empty)
        ViewUtils.setVisible(ivFrame, false)
        // An empty seat stops any running countdown, so it can't write into the hidden label.
        countDownTimer?.cancel()
        ViewUtils.setVisible(tvCountDown, false)
        avatarUrl = ""
        frameUrl = ""
    }

    /** The voice wave while the seat's user speaks. */
    fun setTalking(talking: Boolean) {
        ViewUtils.setVisible(waveView, talking)
        waveView.setWaveStart(talking)
    }

    /** 0 hides the mic icon, 1 the mic-enabled icon, 2 the mic-disabled one. */
    fun setMuteStatus(status: Int) {
        ViewUtils.setVisible(ivMute, status != 0)
        // Any other nonzero status shows the icon with whichever image it last had.
        if (status == 1) ivMute.setImageResource(R.mipmap.room_mic_enable_img)
        if (status == 2) ivMute.setImageResource(R.mipmap.room_disable_mic_img)
    }

    /** The score is hidden while the room counts none ([off]). */
    fun setCharmHidden(off: Boolean) {
        ViewUtils.setVisible(tvCharm, !off)
    }

    fun setCharm(charm: Int) {
        tvCharm.text = charm.toString()
    }

    /** Counts down to [endTime] (ms) under the avatar. */
    fun startCountDown(endTime: Long) {
        // The old timer is cancelled first, so only one timer writes tvCountDown. For example,
        // endTime = now + 60000 counts down 60 s.
        countDownTimer?.cancel()
        ViewUtils.setVisible(tvCountDown, true)
        countDownTimer = SeatCountDownTimer(endTime - System.currentTimeMillis(), tvCountDown).also { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A seat taken off the window stops counting and shows no countdown until startCountDown
        // is called again.
        countDownTimer?.cancel()
        countDownTimer = null
        ViewUtils.setVisible(tvCountDown, false)
    }
}
