/*
 * Tests the privacy screen opened from settings. Its three enterRoomPanel switches mirror
 * server-side profile flags 10, 12 and 13 for the user, stored as 1 for on and 0 for off. The
 * first test seeds only flag 12 and expects only switch 2 on. It then flips all three, waits for
 * the server map to read {10=1, 12=0, 13=1}, and reopens the screen to see the switches restored.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.config.RouteUrls;
import backend.BackendServer;
import backend.State;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;
import ui.binding.MinePrivacySettingBinding;

/** J-PRIVACY: the privacy switches (profile flags 10, 12, 13) and the policy, from the settings screen. */
@RunWith(AppTestRunner.class)
public class PrivacySettingActivityTest {
    private BackendServer backend;
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        user = Sessions.resetAndLogIn(server, "13800000071");
    }

    @After
    public void tearDown() {
        Sessions.logOut();
    }

    private static PrivacySettingActivity open() {
        SettingsActivity settings = SettingsActivityTest.open();
        settings.findViewById(R.id.item_privacy).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
    }

    /**
     * getBinding is cast to the generated binding to reach the panel's switches.
     */
    private static MinePrivacySettingBinding binding(PrivacySettingActivity activity) {
        return (MinePrivacySettingBinding) activity.getBinding();
    }

    @Test
    public void theSwitchesShowTheStoredFlagsAndStoreTheirChanges() {
        // Only flag 12 is stored, set to 1. It goes in a LinkedHashMap because a Map.of result is
        // immutable and could not be updated in place.
        server.mine.profileSwitches.put(user.user_id, new java.util.LinkedHashMap<>(Map.of(12, 1)));
        PrivacySettingActivity activity = open();
        // Switch 2 mirrors flag 12, so the wait holds only after the flags have loaded; flags 10
        // and 13 are absent and show as off.
        Async.until(() -> binding(activity).enterRoomPanel.getSwitchButton2().isChecked());
        assertFalse(binding(activity).enterRoomPanel.getSwitchButton1().isChecked());
        assertFalse(binding(activity).enterRoomPanel.getSwitchButton3().isChecked());

        binding(activity).enterRoomPanel.getSwitchButton1().setChecked(true);
        binding(activity).enterRoomPanel.getSwitchButton3().setChecked(true);
        binding(activity).enterRoomPanel.getSwitchButton2().setChecked(false);
        // Map.equals compares entries regardless of map type or order; flag 12 turned off is kept
        // as 0 rather than removed.
        Async.until(() -> Map.of(10, 1, 12, 0, 13, 1).equals(server.mine.profileSwitches.get(user.user_id)));

        PrivacySettingActivity again = open();
        // The reopened screen reads its switches from the server, so it needs its own wait.
        Async.until(() -> binding(again).enterRoomPanel.getSwitchButton3().isChecked());
        assertTrue(binding(again).enterRoomPanel.getSwitchButton1().isChecked());
        assertFalse(binding(again).enterRoomPanel.getSwitchButton2().isChecked());
    }

    @Test
    public void thePolicyOpensInTheWebScreen() {
        PrivacySettingActivity activity = open();
        binding(activity).privacyContent.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The policy row starts a screen carrying RouteUrls.POLICY_URL in its "url" extra.
        assertEquals(RouteUrls.POLICY_URL, web.getStringExtra("url"));
    }
}
