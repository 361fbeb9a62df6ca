/*
 * Routes a click to one of five actions chosen by type, casting the untyped target to the class
 * that type expects. The actions are: a wallet callback that refreshes the top dialog's balance,
 * the general settings screen, a 10 passed to the seat time dialog's selectTime, the room owner's
 * home page, or the gift dialog's count prompt.
 */
package app.message.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.router.AWalletService
import com.star.cosmo.mine.ui.settings.SettingsActivity
import com.star.cosmo.search.bean.Room
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.GiftDialog
import app.room.dialog.SeatTimeDialog

class TopDialogClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as MessageTopDialog).run {
                    (ARouter.getInstance()
                        .build("/module_wallet/AWalletServiceImpl")
                        .navigation() as AWalletService).setOnAddressCallback {
                        balance()
                    }
                }
            }
            1 -> {
                (target as SettingsActivity).run {
                    ARouter.getInstance()
                        .build("/module_mine/GeneralSettingActivity")
                        .navigation(target)
                }
            }
            2 -> {
                (target as SeatTimeDialog).run {
                    selectTime(10)
                }
            }
            3 -> {
                (target as Room?).run {
                    ARouter.getInstance()
                        .build("/module_main/PersonalHomePageActivity")
                        .withInt("extraCommon", this?.owner_id!!)
                        .navigation()
                }
            }
            else -> {
                (target as GiftDialog).askCount()
            }
        }
    }
}
