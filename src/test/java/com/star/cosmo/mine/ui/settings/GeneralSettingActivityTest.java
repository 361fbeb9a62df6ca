/*
 * Checks the two switches on the general settings screen: both start on, toggling one writes
 * straight to the settings preferences, and a freshly opened screen reads them back. open is
 * package-visible and reused by the black-list test. It reaches the screen through the settings
 * screen's general item and builds it from the intent that tap started.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import prefs.SettingPrefsKt;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Sessions;

/** J-GENERAL-SETTINGS: the effect switches of the general settings, from the settings screen. */
@RunWith(AppTestRunner.class)
public class GeneralSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        Sessions.resetAndLogIn(BackendServer.shared().state, "13800000091");
    }

    @After
    public void tearDown() {
        // Preferences outlive the activity, so both switches are set back to on, or an off switch
        // would carry into the next test. The two nulls fill the thisRef and property parameters
        // of the Kotlin delegate's setValue.
        SettingPrefsKt.getSettingPrefs().switchOne.setValue(null, null, true);
        SettingPrefsKt.getSettingPrefs().switchTwo.setValue(null, null, true);
        Sessions.logOut();
    }

    static GeneralSettingActivity open() {
        SettingsActivity settings = SettingsActivityTest.open();
        settings.findViewById(R.id.item_general).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GeneralSettingActivity.class, intent).setup().get();
    }

    @Test
    public void theSwitchesAreKeptAndShownAgain() {
        GeneralSettingActivity activity = open();
        SwitchCompat one = activity.findViewById(R.id.sw_one);
        SwitchCompat two = activity.findViewById(R.id.sw_two);
        assertTrue(one.isChecked());
        assertTrue(two.isChecked());

        // The preference is read right after setChecked with no wait, so the change listener must
        // store it synchronously.
        one.setChecked(false);
        assertFalse(SettingPrefsKt.getSettingPrefs().getSwitchOne());
        assertTrue(SettingPrefsKt.getSettingPrefs().getSwitchTwo());

        // A second instance gets no state from the first, so its switches can only come from the
        // stored preferences.
        GeneralSettingActivity again = open();
        assertFalse(((SwitchCompat) again.findViewById(R.id.sw_one)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.sw_two)).isChecked());
    }

    @Test
    public void theBlackListEntryOpensIt() {
        GeneralSettingActivity activity = open();
        activity.findViewById(R.id.item_black_list).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), next.getComponent().getClassName());
    }
}
