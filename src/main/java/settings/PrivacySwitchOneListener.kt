/*
 * Stores the privacy switch's state as profile flag 10. Each toggle launches
 * PrivacySettingCoroutine in the view model's scope with 1 for on and 0 for off.
 */
package settings

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.settings.PrivacySettingCoroutine
import com.star.cosmo.mine.ui.settings.PrivacySettingActivity
import kotlinx.coroutines.launch

/** The privacy screen's switch of profile flag 10: stores its new state. */
class PrivacySwitchOneListener(private val activity: PrivacySettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val model = activity.settingsViewModel
        model.viewModelScope.launch { PrivacySettingCoroutine(model, 10, if (isChecked) 1 else 0, null).invoke(this) }
    }
}
