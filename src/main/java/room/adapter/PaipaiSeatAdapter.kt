/*
 * Binds SeatBean values to paipai-room seat cells drawn by AvatarPaipaiView, using an
 * AsyncListDiffer with PaipaiSeatDiffCallback, the same way as the live seat adapter. The view's
 * own helpers (setAvatar, clearSeat, startCountDown) handle avatar caching and timers. Position 0
 * is a special seat: it gets a guest icon next to the name, and when empty it shows a pink default
 * image and the empty label. The diff callback logs both seats whenever it reports a mismatch.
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
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.view.WaveView
import com.star.cosmo.room.view.avatar.AvatarPaipaiView
import helper.SeatHelper
import app.gift.RoomMessageManager
import symeili.top.aowu.R

class PaipaiSeatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured from the top activity when the adapter is constructed; the cast throws if that
     * activity is not a FragmentActivity.
     */
    val activity = ActivityUtils.getTopActivity() as FragmentActivity

    /**
     * New seat lists are given to differ, which diffs them off the main thread before updating
     * currentList.
     */
    val differ =
        AsyncListDiffer(this, PaipaiSeatDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PaipaiSeatViewHolder
        val seat = differ.currentList[position]
        LogUtils.a("onBindViewHolder", position, seat.toJson())
        // The listeners are rebuilt on each bind, so they always hold the current position and
        // seat.
        holder.itemView.setOnClickListener(PaipaiSeatClickListener(position, seat, this))
        val avatarView = holder.avatar

        avatarView.tvCharm.setOnClickListener(PaipaiSeatResultClickListener(seat, this))

        // 设置魅力值显示
        avatarView.setCharmHidden(seat.isOffScore)
        // Charm visibility and value are set for every seat, whether empty or occupied.
        avatarView.setCharm(seat.seatScore)
        //重置
        avatarView.tvSeatName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        // The drawable is cleared first, so a recycled view that last showed position 0 loses the
        // guest icon; only position 0 then gets it back.
        if (position == 0){
            avatarView.tvSeatName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.room_paipai_guest_icon, 0, 0,0)
        }
        // Every empty seat is cleared. Position 0 additionally shows the pink default image and
        // the empty-seat label.
        if (SeatHelper.isEmpty(seat.userId)) {
            avatarView.setTalking(false)
            avatarView.setMuteStatus(0)
            if (position == 0) {
                avatarView.clearSeat()
                avatarView.avatarView.load(R.mipmap.room_seat_pink_default)
                avatarView.tvSeatName.text = avatarView.resources.getString(R.string.room_seat_empty)
            }else{
                avatarView.clearSeat()
            }
        } else {
            val seatAvatar = seat.userAvatar
            if (seatAvatar != null) {
                // A null avatar URL leaves the view's current avatar untouched.
                avatarView.setAvatar(seatAvatar)
            }

            avatarView.tvSeatName.text = seat.userName
            avatarView.tvSeatName.setTextColor(Color.WHITE)

            // Mute status resolves as follows: seat muted gives 2, otherwise user muted gives 1,
            // otherwise 0.
            if (seat.isSeatMute) {
                avatarView.setMuteStatus(2)
            } else {
                avatarView.setMuteStatus(1)
                if (!seat.isUserMute) {
                    avatarView.setMuteStatus(0)
                }
            }
            avatarView.setTalking(seat.isTalk)


            // A countdown starts only while endTime is still in the future; the view receives the
            // absolute end time, not a duration.
            if (seat.endTime > System.currentTimeMillis()) {
                avatarView.startCountDown(seat.endTime)
            }

            val customInfo = seat.customInfo
            if (customInfo != null) {
                // The "UserMall" entry of customInfo is converted to a map and passed, with
                // listeners bound to this holder, to RoomMessageManager.
                val map = customInfo.convertMap("UserMall")
                LogUtils.a(map?.toJson())
                RoomMessageManager.instance().addListener(map, PaipaiMallAddListener(holder))
                RoomMessageManager.instance().removeListener(map, PaipaiMallRemoveListener(holder))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.room_item_paipai_seat, parent, false)
        return PaipaiSeatViewHolder(view)
    }


    /**
     * An optional callback that takes a seat and an Int; it is null until assigned.
     */
    var onSeatClick: ((SeatBean, Int) -> Unit)? = null

    inner class PaipaiSeatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: AvatarPaipaiView = itemView.findViewById(R.id.img_head)
        val waveView: WaveView = avatar.waveView
    }

    class PaipaiSeatDiffCallback : DiffUtil.ItemCallback<SeatBean>() {
        /**
         * Identity is userId alone, and mismatches are logged with both seats. A change of
         * occupant is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: SeatBean, newItem: SeatBean): Boolean {
            return (oldItem.userId == newItem.userId)
                .also {
                    if (!it)
                        LogUtils.a(
                            "areItemsTheSame",
                            oldItem.toJson(),
                            newItem.toJson()
                        )
                }
        }

        /**
         * A difference in any listed field marks the cell changed and logs both seats.
         */
        override fun areContentsTheSame(oldItem: SeatBean, newItem: SeatBean): Boolean {
            // 比较关键属性
            return (oldItem.index == newItem.index &&
                    oldItem.userId == newItem.userId &&
                    oldItem.userName == newItem.userName &&
                    oldItem.userAvatar == newItem.userAvatar &&
                    oldItem.isUsed == newItem.isUsed &&
                    oldItem.isClose == newItem.isClose &&
                    oldItem.isSeatMute == newItem.isSeatMute &&
                    oldItem.isUserMute == newItem.isUserMute &&
                    oldItem.isTalk == newItem.isTalk &&
                    oldItem.endTime == newItem.endTime &&
                    oldItem.seatScore == newItem.seatScore &&
                    oldItem.isOffScore == newItem.isOffScore &&
                    oldItem.customInfo == newItem.customInfo)
                .also { if (!it) LogUtils.a("areContentsTheSame", oldItem.toJson(), newItem.toJson()) }
        }

        /**
         * Returning null means changed items are fully rebound, with no partial update.
         */
        override fun getChangePayload(oldItem: SeatBean, newItem: SeatBean): Any? {
            // 如果需要局部更新，可在这里返回具体的变化内容
            return null
        }
    }

    var recyclerView: RecyclerView? = null
}
