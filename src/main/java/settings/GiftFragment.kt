package settings

import android.view.View
import androidx.lifecycle.viewModelScope
import app.common.flow.OptionListDialog
import app.settings.PrivacySettingCoroutine
import com.star.cosmo.mine.ui.settings.MessageNoticeActivity
import kotlinx.coroutines.launch
import ui.binding.MineMessageNoticeBinding

/**
 * The message-notice screen's reminders panel (MessageNoticeActivity names its listener so):
 * offers the screen's four choices; the one picked shows on the panel and is stored as the
 * user's profile flag [MESSAGE_NOTICE_FLAG] (its place in the list).
 */
class GiftFragment(private val activity: MessageNoticeActivity) : (View) -> Any? {

    override fun invoke(view: View): Any? {
        val dialog = OptionListDialog(activity)
        dialog.setItems(activity.options)
        // type is the picked place in the list, 0 for the first. It indexes the panel's text and
        // is also the value stored.
        dialog.itemClickListener = OptionListDialog.OnOptionSelectedListener { type, items ->
            (activity.binding as MineMessageNoticeBinding).bindInfoPanel.setSubTitle1(items[type])
            val model = activity.settingsViewModel
            // Saved in the view model's scope, so the save goes on after the dialog closes.
            model.viewModelScope.launch { PrivacySettingCoroutine(model, MESSAGE_NOTICE_FLAG, type, null).invoke(this) }
        }
        dialog.show()
        return Unit
    }

    companion object {
        const val MESSAGE_NOTICE_FLAG = 11
    }
}
