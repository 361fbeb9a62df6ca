package app.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.click.ClickHandler
import com.star.cosmo.room.bean.SeatBean

/** Offers to mention the user of a [seat]: its button (`app.click.ClickHandler`'s last kind) tells [atSomeOneClick] the seat and closes. */
class SeatPickDialog(val seat: SeatBean, val atSomeOneClick: (SeatBean) -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            // A seat without a name shows a bare "@".
            text = "@${seat.userName ?: ""}"
            gravity = Gravity.CENTER
            // These values are pixels, not dp.
            setPadding(48, 48, 48, 48)
            setOnClickListener(ClickHandler(this@SeatPickDialog, 4))
        }
}
