/*
 * Checks that, once RECORD_AUDIO is granted on the application, a tap on the bottom bar's mic
 * button changes RoomManager's mic mode; the permission is granted before the click, so the tap
 * runs with it already held.
 */
package com.star.cosmo.room.social;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.gift.RoomManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.view.bottombar.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestRunner;
import testing.Async;

/** The room's bottom bar: the microphone button asks for the microphone permission, then switches the mic. */
@RunWith(AppTestRunner.class)
public class RoomMicPermissionTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        SocialRooms.logIn(server, "13800000097", "Mia");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    @Test
    public void onceTheMicrophoneIsGrantedTheMicButtonSwitchesTheMic() {
        server.rooms.add(new State.Room(78, 1, "Mic Room", 1));
        RoomCommonActivity screen = SocialRooms.open(78);
        // Only a change from this value is asserted, not which mode results.
        int before = RoomManager.getInstance().state.micMode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        SocialRooms.find(screen, BottomBarView.class).ivMic.performClick();

        // The switch may complete after the click returns, so the test polls for it.
        Async.until(() -> RoomManager.getInstance().state.micMode != before);
    }
}
