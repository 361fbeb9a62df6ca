/*
 * Dispatches a click to one of six actions. The type decides the action and how the untyped target
 * is cast, so type and target must agree or the cast throws. Each branch calls back into its
 * target: registering a wallet callback, going back, opening the settings web page, submitting
 * seats, confirming typed text, or replacing the room config dialog with the room edit dialog.
 */
package app.message.ui

import android.view.View
import room.editroom.EditRoomDialog as RoomInfoDialog
import app.room.dialog.RoomConfigDialog
import app.room.dialog.TextInputDialog
import app.config.RouteUrls
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.router.AWalletService
import com.star.cosmo.mine.ui.guild.GuildSqaureActivity
import com.star.cosmo.mine.ui.settings.SettingsActivity
import room.create.SeatListFragment

class MessageActionClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as MessageTopDialog).run {
                    (ARouter.getInstance()
                        .build("/module_wallet/AWalletServiceImpl")
                        .navigation() as AWalletService)
                        .setOnAddressCallback {
                            // Nothing reloads at click time: balance() runs only when the wallet
                            // service fires the callback registered here.
                            balance()
                        }
                }
            }
            1 -> {
                (target as GuildSqaureActivity).run {
                    onBackPressed()
                }
            }
            2 -> {
                (target as SettingsActivity).run {
                    ARouter.getInstance()
                        .build("/module_web/WebActivity")
                        .withString("url", RouteUrls.SETTINGS_WEB_URL)
                        .navigation(target)
                }
            }
            3 -> {
                (target as SeatListFragment).run {
                    if (viewModel.checkInput()) {
                        val user = adapter3.data
                        // Seats are submitted only after checkInput passes, using adapter3's
                        // current data and 1 as the first argument.
                        viewModel.submitSeats(1, user)
                    }
                }
            }
            4 -> {
                (target as TextInputDialog).run {
                    val content = binding.inputEdit.text.toString()
                    target.confirm(content)
                }
            }
            else -> {
                (target as RoomConfigDialog).run {
                    // The !! throws if roomInfo is null. The new dialog is shown before this one
                    // is dismissed.
                    val roomInfoDialog = RoomInfoDialog(roomInfo!!)
                    roomInfoDialog.show(
                        target.parentFragmentManager,
                        roomInfoDialog.tag
                    )
                    target.dismiss()
                }
            }
        }
    }
}
