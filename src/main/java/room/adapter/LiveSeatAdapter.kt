/*
 * Binds a list of SeatBean values to live-room seat cells, each an AvatarLiveView that shows the
 * avatar, name, mute state, speaking wave and countdown. The list is held by an AsyncListDiffer:
 * new lists go to differ, LiveSeatDiffCallback decides which positions changed, and
 * onBindViewHolder redraws each changed cell in full, because no change payload is produced. Views
 * are recycled, so binding either resets the cell or compares against state cached on the
 * AvatarLiveView itself (avatarUrl, frameUrl, countDownTimer).
 */
package room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.ktx.convertMap
import com.star.cosmo.common.ktx.imageThumbnail100dp
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.view.WaveView
import com.star.cosmo.room.view.avatar.AvatarLiveView
import helper.SeatHelper
import app.gift.RoomMessageManager
import symeili.top.aowu.R
import timer.SeatCountDownTimer
import utils.setVisible

class LiveSeatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved once, when the adapter is constructed, from whichever activity is on top at that
     * moment; the cast throws if that activity is not a FragmentActivity.
     */
    val activity = ActivityUtils.getTopActivity() as FragmentActivity

    @JvmField
    val differ =
        AsyncListDiffer(this, LiveSeatDiffCallback())

    override fun getItemCount(): Int {
        // The count follows the differ's current list, so it changes only after a submitted list
        // has been diffed and applied.
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LiveSeatViewHolder
        val seat = differ.currentList[position]
        LogUtils.a("onBindViewHolder", position, seat.toJson())
        // Both click listeners are rebuilt on every bind, so they always carry the position and
        // seat of the latest data.
        holder.itemView.setOnClickListener(SeatItemClickListener(position,seat,this))
        val avatarLiveView = holder.avatar

        avatarLiveView.tvCharm.setOnClickListener(SeatResultClickListener(seat,this))

        // An empty seat resets every piece of occupant state. Clearing avatarUrl and frameUrl
        // makes the next occupant's images load even when the URL matches the one shown earlier.
        if(SeatHelper.isEmpty(seat.userId)){
            avatarLiveView.setWaveVisible(false)
            avatarLiveView.setMuteStatus(0)
            avatarLiveView.avatarView.load(R.mipmap.room_seat_empty_icon)
            avatarLiveView.tvSeatName.text = avatarLiveView.resources.getString(R.string.room_seat_empty)

            avatarLiveView.ivFrame.setVisible(false)

            avatarLiveView.svgaWave.stopAnimation()
            avatarLiveView.svgaWave.setVisible(false)
            avatarLiveView.stopCountDown()
            avatarLiveView.avatarUrl=""
            avatarLiveView.frameUrl=""
        }else {



            val seatAvatar = seat.userAvatar
            if (seatAvatar != null) {
               // The image loads only when the URL differs from the one cached on the view.
               // Rebinding the same user after a mute change therefore skips the reload.
               if(avatarLiveView.avatarUrl != seatAvatar){
                   avatarLiveView.avatarUrl = seatAvatar
                   avatarLiveView.avatarView.load(imageThumbnail100dp(seatAvatar)) {
                       placeholder(R.mipmap.common_default_avatar)
                       error(R.mipmap.common_default_avatar)
                   }
               }
            }

            avatarLiveView.tvSeatName.text = seat.userName
            avatarLiveView.tvSeatName.setTextColor(Color.WHITE)
            // Mute status resolves as follows: seat muted gives 2, otherwise user muted gives 1,
            // otherwise 0.
            if (seat.isSeatMute) {
                avatarLiveView.setMuteStatus(2)
            } else {

                avatarLiveView.setMuteStatus(1)

                if (!seat.isUserMute) {
                    avatarLiveView.setMuteStatus(0)
                }
            }

            avatarLiveView.setWaveVisible(seat.isTalk)

            // A countdown is started only for an endTime still in the future.
            if (seat.endTime > System.currentTimeMillis()) {
                // 若当前时间小于结束时间，启动新的计时
                val endTimeMillis = seat.endTime
                // A recycled view may still hold a running timer from an earlier bind, so it is
                // cancelled before a new one is attached.
                avatarLiveView.countDownTimer?.cancel()  // 取消之前的计时器
                avatarLiveView.tvCountDown.setVisible(true)
                // The remaining time in milliseconds: an endTime 60000 ms ahead gives a 60000 ms
                // timer.
                val countDownInterval = endTimeMillis - System.currentTimeMillis()
                val seatCountDownTimer = SeatCountDownTimer(countDownInterval,avatarLiveView)
                avatarLiveView.countDownTimer =
                    seatCountDownTimer
                seatCountDownTimer.start()//开启倒计时
            }


            val customInfo = seat.customInfo
            if (customInfo != null) {
                // The "UserMall" entry of customInfo is converted to a map and passed, with
                // listeners bound to this holder, to RoomMessageManager.
                val map = customInfo.convertMap("UserMall")
                LogUtils.a(map?.toJson())
                RoomMessageManager.instance.addListener(map
                ,LiveMallAddListener(holder))
                RoomMessageManager.instance.removeListener(map,LiveMallRemoveListener(holder))
            }



        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.room_item_live_seat, parent, false)
        return LiveSeatViewHolder(view)
    }

    /**
     * An optional callback that takes a seat and an Int; it stays null until a caller assigns it.
     */
    var onSeatClick: ((SeatBean, Int) -> Unit)? = null

    inner class LiveSeatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val avatar: AvatarLiveView = itemView.findViewById(R.id.img_head)
        val waveView: WaveView = avatar.waveView
    }

    class LiveSeatDiffCallback : DiffUtil.ItemCallback<SeatBean>() {
        /**
         * Identity is userId alone, so a seat whose occupant changes is diffed as a removal plus
         * an insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: SeatBean, newItem: SeatBean): Boolean {
            // 根据需要实现逻辑，例如比较id
            return oldItem.userId== newItem.userId
        }

        /**
         * A difference in any listed field counts as changed and leads to a full rebind of that
         * cell.
         */
        override fun areContentsTheSame(oldItem: SeatBean, newItem: SeatBean): Boolean {
            // 比较关键属性
            return oldItem.index == newItem.index &&
                    oldItem.userId == newItem.userId &&
           oldItem.userName== newItem.userName &&
           oldItem.userAvatar== newItem.userAvatar &&
                    oldItem.isUsed == newItem.isUsed &&
                    oldItem.isClose == newItem.isClose &&
                    oldItem.isSeatMute == newItem.isSeatMute &&
                    oldItem.isUserMute == newItem.isUserMute &&
                    oldItem.isTalk == newItem.isTalk&&
                     oldItem.endTime == newItem.endTime &&
                    oldItem.seatScore == newItem.seatScore&&
                     oldItem.isOffScore == newItem.isOffScore &&
                    oldItem.customInfo == newItem.customInfo
        }

        /**
         * Returning null means changed items are rebound without a payload, through the full
         * onBindViewHolder path.
         */
        override fun getChangePayload(oldItem: SeatBean, newItem: SeatBean): Any? {
            // 如果需要局部更新，可在这里返回具体的变化内容
            return null
        }
    }

    var recyclerView: RecyclerView?=null
}
