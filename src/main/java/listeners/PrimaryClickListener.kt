package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gift.RoomManager
import app.room.dialog.LoudSpeakerDialog
import app.room.dialog.SendBroadcastMsgRequest
import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.launch
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * A click of one of several hosts; kind 2: the loudspeaker composer's send: the text picked, as a
 * small (this room) or big (every room) loudspeaker by the page shown; the server charges its
 * price in diamonds and refuses it when they fall short.
 */
class PrimaryClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only kind 2 acts; clicks from other hosts are ignored.
        if (kind != 2) return
        val dialog = owner as LoudSpeakerDialog
        val text = dialog.selectedText
        // An empty pick sends nothing and tells the user why.
        if (text.isEmpty()) {
            ToastUtils.show(dialog.getString(R.string.room_loud_speaker_empty))
            return
        }
        // Without a helper the request can't be built, so the click is dropped without a message.
        val helper = dialog.helper ?: return
        // broadcast_type: page 0, or no pager, sends 1 (small, this room); any other page sends 2
        // (big, every room).
        val body = JSONObject()
            .put("room_id", RoomManager.getInstance().state.roomId)
            .put("broadcast_type", if ((dialog.viewPager?.currentItem ?: 0) == 0) 1 else 2)
            .put("content", text)
        dialog.lifecycleScope.launch {
            val response = executeRequest(SendBroadcastMsgRequest(helper, body))
            // Only code 200 closes the composer. A null response or a refusal keeps it open and
            // toasts the server's message.
            if (response?.code == 200) {
                ToastUtils.show(dialog.getString(R.string.room_loud_speaker_sent))
                dialog.dismiss()
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }
}
