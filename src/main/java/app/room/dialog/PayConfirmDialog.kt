package app.room.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * Asks the owner to confirm kicking [userId] out of [room] (the seated user's sheet's kick row); on
 * confirm the user leaves the room (v1/room/removeUser), and the room is told.
 */
class PayConfirmDialog(private val room: RoomInfoBean, private val userId: Int) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val repository = RoomCommonRepository(requireContext())
        // This is the activity's scope, not the dialog's. The positive button closes the dialog,
        // and the request must outlive it.
        val scope = requireActivity().lifecycleScope
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.room_kick_out_confirm)
            .setNegativeButton(R.string.room_cancel, null)
            .setPositiveButton(R.string.room_seat_kick_out) { _, _ ->
                scope.launch {
                    val params = JSONObject().put("room_id", room.room_id).put("to_user_id", userId)
                    // Any exception becomes a null reply, so a failed call shows a null message
                    // instead of crashing.
                    val response = runCatching { RoomRemoveUserCoroutine(repository, params)() }.getOrNull()
                    ToastUtils.show(if (response?.code == 200) "已踢出房间" else response?.msg)
                }
            }
            .create()
    }
}
