/*
 * Shows one gift or chat banner on a room overlay layout, run as a BaseTask. doTask hides both
 * banner views and then fills one of them by type: types 0, 1 and 3 use the middle gift view with
 * the avatar, gift icon and sender name, and any other type uses the small message view. Sender
 * levels are loaded asynchronously through UserDataManager and written by updateLevels. Images
 * load through Coil. A FloatAnimator plays the layout, and when it ends finishTask drops the
 * layout reference and the callback.
 */
package app.gift

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import base.BaseTask
import coil.imageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.LogUtils
import app.userdata.UserDataManager
import utils.setVisible
import com.star.cosmo.common.ktx.getStringFromByte
import com.star.cosmo.common.view.LevelTextView
import com.star.cosmo.room.view.FloatAnimator
import com.star.cosmo.room.view.floatscreen.FloatLouderView
import com.star.cosmo.room.view.floatscreen.MiddleFloatView
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import de.hdodenhof.circleimageview.CircleImageView
import symeili.top.aowu.R
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import app.settings.MultiActionClickListener

/**
 * The meaning of the fields depends on type. msg is the gift icon source for types 0, 1 and 3 and
 * the shown text otherwise. receiverName is shown only for type 0. senderNickname, giftName and
 * unitPrice feed the gift message only for types 1 and 3.
 */
class GiftFloatTask(
    val avatar: String,
    val msg: String,
    val count: Int,
    val name: String,
    val type: Int,
    layout: FrameLayout,
    @JvmField
    val receiverLevel: Int,
    val userId: Int,
    val receiverName: String?,
    val unitPrice: Int?,
    val senderNickname: String?,
    val giftName: String?,
    var onFinish: ((Int) -> Unit)?,
) : BaseTask() {
    /**
     * Held weakly so a waiting task does not keep the overlay alive. doTask needs it to still
     * resolve, so doTask has to run before finishTask clears it.
     */
    private val layoutRef: WeakReference<View> = WeakReference(layout)

    // helper: update level views from a UserInfo object
    fun updateLevels(
        info: TRTCVoiceRoomDef.UserInfo,
        personal: LevelTextView,
        anchor: LevelTextView,
    ) {
        // A missing key gives null and therefore 0. A present but non-numeric value makes toLong
        // or toInt throw, and every caller in doTask catches that.
        val userActStr = getStringFromByte(info.customInfo, "UserAct")
        val userActValue = userActStr?.toLong() ?: 0L

        val isActiveStr = getStringFromByte(info.customInfo, "IsActive")
        val isActiveValue = isActiveStr?.toLong() ?: 0L
        val anchorLevelValue = getStringFromByte(info.customInfo, "level")?.toInt() ?: 0
        // The personal badge combines the user's own level with UserAct. The anchor badge combines
        // the custom level with IsActive. The first argument is passed as 0 and 1 respectively.
        personal.setLevel(0, info.userLevel, userActValue)
        anchor.setLevel(1, anchorLevelValue, isActiveValue)
    }

    // helper: append colored text
    fun appendColored(sb: SpannableStringBuilder, text: String, color: Int) {
        sb.append(text)
        // Measured after the append, so the range covers only the new text. For example, if length
        // 5 grows to 9 after appending four characters, the span is 5 to 9. Empty text gives a
        // zero-length span.
        val start = sb.length - text.length
        val end = sb.length
        // Exclusive at both ends, so text appended later right after this piece keeps the default
        // color.
        sb.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // helper: build gift message spannable
    fun buildGiftMessage(
        nickname: String,
        giftName: String,
        count: Int,
        totalPrice: Int,
    ): SpannableStringBuilder {
        // The pieces are joined with no separators. Nickname "N", gift "G", count 3 and price 60
        // give "N: 获得Gx3价值60钻石". Only the gift name and the last three pieces are gold.
        val sb = SpannableStringBuilder()
        sb.append("$nickname: ") // default color
        sb.append("获得")
        appendColored(sb, giftName, Color.parseColor("#EDC93B"))
        sb.append("x$count")
        appendColored(sb, "价值", Color.parseColor("#EDC93B"))
        appendColored(sb, "$totalPrice", Color.parseColor("#EDC93B"))
        appendColored(sb, "钻石", Color.parseColor("#EDC93B"))
        return sb
    }

    override fun doTask(taskGroup: String) {
        super.doTask(taskGroup)
        LogUtils.e("doTask-> ${avatar}$counter")
        // Throws if the layout was garbage collected or finishTask already cleared the reference.
        val layout = layoutRef.get()!!

        val flv = layout.findViewById<View>(R.id.flv_small) as FloatLouderView
        val mfv = layout.findViewById<View>(R.id.mfv_gift) as MiddleFloatView

        // Both views are hidden first, so a reused layout shows only the view the chosen branch
        // turns back on.
        flv.setVisible(false)
        mfv.setVisible(false)

        when {
            type == 0 -> {
                mfv.setVisible(true)
                val ivAvatar = mfv.findViewById<CircleImageView>(R.id.iv_avatar)
                val ivGiftIcon = mfv.findViewById<ImageView>(R.id.iv_gift_icon)
                val tvCount = mfv.findViewById<TextView>(R.id.tv_count)
                val tvNameSender = mfv.findViewById<TextView>(R.id.tv_name_sender)
                val tvNameReceiver = mfv.findViewById<TextView>(R.id.tv_name_receiver)

                val personalLevelText = mfv.findViewById<LevelTextView>(R.id.personalLevelText)
                val anchorLevelText = mfv.findViewById<LevelTextView>(R.id.anchorLevelText)

                // Only type 0 shows the count and the send icon. It puts the plain receiver name
                // in the receiver slot.
                tvCount.setVisible(true)
                val ivSend = mfv.findViewById<View>(R.id.iv_send)
                ivSend.setVisible(true)
                // Levels arrive later through the callback. Only the entry whose id equals userId
                // is used, and an empty or non-matching list leaves the level views as they were.
                UserDataManager.instance.loadUserInfoList(arrayListOf(userId.toString()), { users ->
                    val user = users.firstOrNull { it.userId == userId.toString() }
                    user?.let {
                        try {
                            updateLevels(it, personalLevelText, anchorLevelText)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogUtils.d(e.printStackTrace())
                        }
                    }
                }, false)

                // enqueue returns at once. Coil loads the avatar into the view when the request
                // completes.
                ivAvatar.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivAvatar.context)
                        .data(avatar).target(ivAvatar).build()
                )

                ivGiftIcon.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivGiftIcon.context)
                        .data(msg).target(ivGiftIcon).build()
                )

                tvNameSender.text = name
                // A null receiverName turns into the text "null" through toString.
                tvNameReceiver.text = receiverName.toString()
                tvCount.text = "x ${count}"
            }
            // Type 3 hides the count and the send icon. It puts the colored gift message where
            // type 0 shows the receiver name.
            type == 3 -> {
                mfv.setVisible(true)
                val ivAvatar = mfv.findViewById<CircleImageView>(R.id.iv_avatar)
                val ivGiftIcon = mfv.findViewById<ImageView>(R.id.iv_gift_icon)
                val tvCount = mfv.findViewById<TextView>(R.id.tv_count)
                val tvNameSender = mfv.findViewById<TextView>(R.id.tv_name_sender)
                val tvNameReceiver = mfv.findViewById<TextView>(R.id.tv_name_receiver)

                val personalLevelText = mfv.findViewById<LevelTextView>(R.id.personalLevelText)
                val anchorLevelText = mfv.findViewById<LevelTextView>(R.id.anchorLevelText)

                val ivSend = mfv.findViewById<View>(R.id.iv_send)
                ivSend.setVisible(false)
                tvCount.setVisible(false)
                UserDataManager.instance.loadUserInfoList(arrayListOf(userId.toString()), { users ->
                    val user = users.firstOrNull { it.userId == userId.toString() }
                    user?.let {
                        try {
                            updateLevels(it, personalLevelText, anchorLevelText)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogUtils.d(e.printStackTrace())
                        }
                    }
                }, false)

                ivAvatar.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivAvatar.context)
                        .data(avatar).target(ivAvatar).build()
                )

                ivGiftIcon.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivGiftIcon.context)
                        .data(msg).target(ivGiftIcon).build()
                )

                val nickname = senderNickname ?: ""
                val gname = giftName ?: ""
                // A null unitPrice counts as 0. For example, unitPrice 20 with count 3 gives 60.
                val totalPrice = (unitPrice ?: 0) * count
                val messageSb = buildGiftMessage(nickname, gname, count, totalPrice)

                tvNameSender.text = name
                tvNameReceiver.text = messageSb
                tvCount.text = "x ${count}"
                tvCount.setVisible(false)
            }
            // Type 1 shows the same display as type 3. Here the try also wraps the search for the
            // matching user.
            type == 1 -> {
                mfv.setVisible(true)
                val ivAvatar = mfv.findViewById<CircleImageView>(R.id.iv_avatar)
                val ivGiftIcon = mfv.findViewById<ImageView>(R.id.iv_gift_icon)
                val tvCount = mfv.findViewById<TextView>(R.id.tv_count)
                val tvNameSender = mfv.findViewById<TextView>(R.id.tv_name_sender)
                val tvNameReceiver = mfv.findViewById<TextView>(R.id.tv_name_receiver)

                val personalLevelText = mfv.findViewById<LevelTextView>(R.id.personalLevelText)
                val anchorLevelText = mfv.findViewById<LevelTextView>(R.id.anchorLevelText)

                val ivSend = mfv.findViewById<View>(R.id.iv_send)
                ivSend.setVisible(false)
                tvCount.setVisible(false)
                UserDataManager.instance.loadUserInfoList(arrayListOf(userId.toString()), { users ->
                    try {
                        users.firstOrNull { it.userId == userId.toString() }?.let {
                            updateLevels(it, personalLevelText, anchorLevelText)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.d(e.printStackTrace())
                    }
                }, false)

                ivAvatar.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivAvatar.context)
                        .data(avatar).target(ivAvatar).build()
                )

                ivGiftIcon.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivGiftIcon.context)
                        .data(msg).target(ivGiftIcon).build()
                )

                val nickname = senderNickname ?: ""
                val gname = giftName ?: ""
                val totalPrice = (unitPrice ?: 0) * count
                val messageSb = buildGiftMessage(nickname, gname, count, totalPrice)

                tvNameSender.text = name
                tvNameReceiver.text = messageSb
                tvCount.text = "x ${count}"
                tvCount.setVisible(false)
            }
            else -> {
                flv.setVisible(true)
                val ivAvatar = flv.findViewById<CircleImageView>(R.id.iv_avatar)
                val tvName = flv.findViewById<TextView>(R.id.tv_name)
                val tvMsg = flv.findViewById<TextView>(R.id.tv_msg)

                ivAvatar.context.imageLoader.enqueue(
                    ImageRequest.Builder(ivAvatar.context)
                        .data(avatar).target(ivAvatar).build()
                )
                tvName.text = "${name}:"
                tvMsg.text = msg
                // Marking the TextView selected is what lets a marquee ellipsize scroll, if the
                // layout sets one.
                tvMsg.isSelected = true
            }
        }

        // A tap hands receiverLevel to onFinish.
        layout.setOnClickListener(MultiActionClickListener(this, 5))
        try {
            // The listener runs once the float animation ends, which ties the task's end to the
            // animation rather than to a timer.
            FloatAnimator(layout, object : FloatAnimator.FlyListener {
                override fun onFinish() {
                    // With no callback set, including after finishTask has already run, the end of
                    // the animation does nothing.
                    if (onFinish == null) {
                        return
                    }
                    finishTask("doTask finish")
                    onFinish?.invoke(id)

                }
            }).animator.start()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    override fun finishTask(taskGroup: String) {
        // Clearing the reference and the callback means the finished task no longer holds the
        // layout or the caller's lambda.
        super.finishTask(taskGroup)
        LogUtils.e("finishTask-> $counter")
        layoutRef.clear()
        this.onFinish = null
    }
}
