/*
 * Opens a follow-up dialog when a button is clicked. The type chooses both the flow and the class
 * that target must have, and a mismatched pair makes the cast throw ClassCastException. Types 0 to
 * 2 handle the message screen, the input dialog and the room config dialog. Every other value is
 * treated as the search screen's delete prompt.
 */
package app.message.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.click.CommonDialog
import app.room.dialog.LoudSpeakerDialog
import app.room.dialog.ModeChoiceCallback
import app.room.dialog.OnSeatModeDialog
import app.room.dialog.RoomConfigDialog
import com.blankj.utilcode.util.ActivityUtils
import com.star.cosmo.message.ui.global.GlobalMessageActivity
import com.star.cosmo.room.ui.dialog.InputMessageDialog
import com.star.cosmo.search.ui.SearchActivity
import search.DeleteConfirmCallback
import symeili.top.aowu.R

class DialogActionClickListener(
    private val target: LifecycleOwner,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as GlobalMessageActivity).let { activity ->
                    val topDialog = MessageTopDialog {}
                    // The empty lambda is passed as onInput, so a successful send only shows a
                    // toast and closes the top dialog.
                    topDialog.show(activity.supportFragmentManager, topDialog.tag)
                }
            }
            1 -> {
                (target as InputMessageDialog).run {
                    val speakerDialog = LoudSpeakerDialog(info)
                    // Shown through the top activity's fragment manager, which requires that
                    // activity to be a FragmentActivity. The input dialog is dismissed only after
                    // this.
                    speakerDialog.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, speakerDialog.tag)
                    target.dismiss()
                }
            }
            2 -> {
                (target as RoomConfigDialog).run {
                    target.dismiss()
                    // Falls back to 0 when roomInfo or its seating_type is null.
                    val mode = roomInfo?.seating_type ?: 0
                    val seatModeDialog = OnSeatModeDialog(mode, ModeChoiceCallback(target))
                    seatModeDialog.show(target.parentFragmentManager, seatModeDialog.tag)
                }
            }
            else -> {
                (target as SearchActivity).run {
                    val deleteDialog = CommonDialog.newInstance(
                        target.resources.getString(R.string.search_input_delete),
                        rightStr = target.resources.getString(R.string.common_comfirm),
                        leftStr = target.resources.getString(R.string.common_cancel),
                        DeleteConfirmCallback(target)
                    )

                    deleteDialog.show(target.supportFragmentManager, "dialog_delete")
                }
            }
        }
    }
}
