/*
 * Persists the second switch on the general settings screen. Each change in checked state is
 * written through the preference delegate for switchTwo.
 */
package app.settings;

import android.widget.CompoundButton;

import com.star.cosmo.mine.ui.settings.GeneralSettingActivity;

import kotlin.reflect.KProperty;
import prefs.SettingPrefs;
import prefs.SettingPrefsKt;

/**
 * 监听通用设置中第二个开关的状态变化，写回设置存储。
 */
public final class SettingSwitchTwoListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        int i10 = GeneralSettingActivity.DEFAULT_CODE;
        SettingPrefs settingPrefs = SettingPrefsKt.getSettingPrefs();
        // The property passed with switchTwo is entry 1 of the delegated property table. The first
        // switch uses entry 0.
        KProperty<Object> property = SettingPrefs.$$delegatedProperties[1];
        Boolean value = z10;
        settingPrefs.switchTwo.setValue(settingPrefs, property, value);
    }
}
