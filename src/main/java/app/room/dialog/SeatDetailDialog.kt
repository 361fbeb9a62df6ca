/*
 * Shows one row per countdown length from an integer resource, and a tap asks the server to start
 * that countdown on seat 0 of the room. The request runs in the view's lifecycle scope. Its
 * outcome is only a toast on failure, and the sheet closes once any response arrives.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * The countdown of the owner's seat (the host seat, seat 0): a length picked starts it on the
 * server, which tells the room (signal 3). [showLeaveSeat] is the owner's sheet's own setting.
 */
class SeatDetailDialog(val roomInfo: RoomInfoBean, val showLeaveSeat: Int) : BottomSheetDialogFragment() {
    /**
     * Stays null until onCreate, so a tap that comes earlier does nothing.
     */
    var repository: RoomCommonRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or the sheet keeps the default
        // look.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_dialog_seat_countdown, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = view.findViewById<LinearLayout>(R.id.ll_options)
        // Rows follow the array's order. An empty array leaves only the cancel button.
        for (seconds in resources.getIntArray(R.array.room_seat_countdown_seconds)) {
            val row = layoutInflater.inflate(R.layout.room_item_seat_countdown, options, false) as TextView
            row.text = getString(R.string.room_seat_countdown_seconds, seconds)
            // Each row's listener captures its own value; a value of 60 in the array sends seconds
            // 60.
            row.setOnClickListener { start(seconds) }
            options.addView(row)
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    private fun start(seconds: Int) {
        val repo = repository ?: return
        // The view's lifecycle owner cancels the request if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val params = JSONObject().put("room_id", roomInfo.room_id).put("seat_number", 0).put("seconds", seconds)
            val response = executeRequest { startSeatCountdownCall(repo, params) }
            // A null response counts as a failure and falls back to the local message.
            if (response?.code != 200) ToastUtils.show(response?.msg ?: getString(R.string.room_seat_countdown_failed))
            // The sheet closes after a failure as well as after a success.
            dismiss()
        }
    }
}
