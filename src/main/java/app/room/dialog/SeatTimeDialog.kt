package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.message.ui.TopDialogClickListener
import symeili.top.aowu.R

/**
 * Picks a length in minutes for the caller's [onMinutes]: ten minutes (kind 2 of the shared
 * TopDialogClickListener) or a day (kind 3 of app.click.ClickHandler), then closes.
 */
class SeatTimeDialog(private val onMinutes: ((Int) -> Unit)? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.room_dialog_seat_time, container, false)
        view.findViewById<View>(R.id.tv_ten_minutes).setOnClickListener(TopDialogClickListener(this, 2))
        view.findViewById<View>(R.id.tv_one_day).setOnClickListener(app.click.ClickHandler(this, 3))
        return view
    }

    /**
     * This is the same as setMinutes.
     */
    fun selectTime(minutes: Int) = setMinutes(minutes)

    fun setMinutes(minutes: Int) {
        // Without a callback the choice is dropped, but the sheet still closes.
        onMinutes?.invoke(minutes)
        dismiss()
    }
}
