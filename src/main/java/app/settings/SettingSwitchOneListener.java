/*
 * Persists the first switch on the general settings screen. Each change in checked state is
 * written through the preference delegate for switchOne.
 */
package app.settings;

import android.widget.CompoundButton;

import com.star.cosmo.mine.ui.settings.GeneralSettingActivity;

import kotlin.reflect.KProperty;
import prefs.SettingPrefs;
import prefs.SettingPrefsKt;

/**
 * 监听通用设置中第一个开关的状态变化，写回设置存储。
 */
public final class SettingSwitchOneListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        int i10 = GeneralSettingActivity.DEFAULT_CODE;
        SettingPrefs settingPrefs = SettingPrefsKt.getSettingPrefs();
        // The property passed with switchOne is entry 0 of the delegated property table. The
        // second switch uses entry 1.
        KProperty<Object> property = SettingPrefs.$$delegatedProperties[0];
        Boolean value = z10;
        settingPrefs.switchOne.setValue(settingPrefs, property, value);
    }
}
