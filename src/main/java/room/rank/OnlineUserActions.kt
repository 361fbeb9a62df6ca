/*
 * Click handlers for an online-user row's actions, both working on the shared OnlineUserAdapter.
 * Seating asks the voice room to put the user on a free seat; when the reply code is 0, it records
 * the user id in seatUserIds and redraws that row. Kicking posts removeUser in the activity's
 * lifecycle scope, and only a 200 reply drops the user from the adapter's data.
 */
package room.rank

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.gift.RoomManager
import app.room.dialog.RoomCommonRepository
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.room.bean.OnlineUserBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import toast.ToastUtils

/** An online user's "抱上麦": the user is put on the room's first empty seat. */
class PickOnSeatClickListener(
    private val adapter: OnlineUserAdapter,
    private val item: OnlineUserBean.User,
    private val holder: BaseViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val seat = OnlineUserAdapter.findEmptySeat()
        // A negative index from findEmptySeat means no seat is free.
        if (seat < 0) {
            ToastUtils.show("麦位已满")
            return
        }
        // The seat list leaves out the host's seat, which the voice room numbers 0.
        RoomManager.getInstance().voiceRoom.pickSeat(true, seat + 1, item.user_id.toString()) { code, msg ->
            if (code == 0) {
                adapter.seatUserIds.add(item.user_id)
                // Only this row is redrawn, after its user id joins seatUserIds.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                ToastUtils.show(msg)
            }
        }
    }
}

/** An online user's "踢出": the user leaves the room (v1/room/removeUser) and the list. */
class KickOutClickListener(
    private val item: OnlineUserBean.User,
    private val adapter: OnlineUserAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = adapter.activity as FragmentActivity
        val params = JSONObject().put("room_id", RoomManager.getInstance().getRoomInfo().room_id).put("to_user_id", item.user_id)
        activity.lifecycleScope.launch {
            // A thrown failure or a null api both give a null reply, which shows the network-error
            // text below.
            val res = runCatching { RoomCommonRepository(activity).api?.removeUser(RoomCommonRepository.jsonBody(params)) }.getOrNull()
            if (res?.code == 200) {
                // The row is found again after the reply and skipped if it is no longer in the
                // list.
                val index = adapter.data.indexOf(item)
                if (index >= 0) {
                    adapter.data.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            } else {
                ToastUtils.show(res?.msg ?: "网络错误")
            }
        }
    }
}
