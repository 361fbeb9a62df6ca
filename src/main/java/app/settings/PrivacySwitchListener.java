/*
 * Switch listener for the privacy settings screen: each change of the checked state launches a
 * PrivacySettingCoroutine on the settings view model to save the new value.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.widget.CompoundButton;

import com.star.cosmo.mine.ui.settings.PrivacySettingActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;

public final class PrivacySwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PrivacySettingActivity activity;

    public PrivacySwitchListener(PrivacySettingActivity privacySettingActivity) {
        this.activity = privacySettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = PrivacySettingActivity.DEFAULT_CODE;
        PrivacySettingActivity privacySettingActivity = this.activity;
        Intrinsics.checkNotNullParameter(privacySettingActivity, "this$0");
        SettingsViewModel settingsViewModel = privacySettingActivity.getSettingsViewModel();
        // Checked is sent as 1 and unchecked as 0, with the fixed setting number 13. Because it
        // runs in viewModelScope, the update is cancelled if that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacySettingCoroutine(settingsViewModel, 13, z ? 1 : 0, null));
    }
}
