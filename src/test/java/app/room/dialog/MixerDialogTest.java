/*
 * Checks that MixerDialog's two switches drive the voice-room engine's ear monitoring and mute-all
 * settings, and that a reopened dialog shows their current state. setUp logs a user in and adds
 * room 71. The test opens the room screen with that id, waits until RoomManager reports room 71,
 * then works the dialog and reads the engine fetched through sharedInstance. tearDown destroys the
 * screen, resets RoomManager, clears its listener and turns both engine settings off, so the next
 * test does not start with them on.
 */
package app.room.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.gift.RoomManager;
import backend.BackendServer;
import backend.State;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class MixerDialogTest {
    private ActivityController<RoomCommonActivity> room;
    @Before
    public void setUp() throws Exception {
        State server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        State.User user = server.userForPhone("13800000111");
        Sessions.logIn(server, user);
        server.rooms.add(new State.Room(71, 1, "Mixer", 1));
    }

    @After
    public void tearDown() {
        if (room != null) room.pause().stop().destroy();
        RoomManager.getInstance().reset();
        RoomManager.getInstance().roomListener = null;
        // This local shadows the field room, which holds the screen controller. It is the
        // voice-room engine fetched through sharedInstance.
        TRTCVoiceRoom room = TRTCVoiceRoom.sharedInstance(RuntimeEnvironment.getApplication());
        room.setVoiceEarMonitorEnable(false);
        room.muteAllRemoteAudio(false);
    }

    /** In a room, the mixer's switches turn ear monitoring and muting everyone on in the voice room, and off again. */
    @Test
    public void theMixerSwitchesEarMonitorAndMuteAllInTheVoiceRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", 71);
        room = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        RoomCommonActivity screen = room.get();
        // Entering finishes after a backend answer, so the dialog is only opened once the room id
        // is 71.
        Async.until(() -> RoomManager.getInstance().state.roomId == 71);
        TRTCVoiceRoom voiceRoom = TRTCVoiceRoom.sharedInstance(screen);

        MixerDialog dialog = new MixerDialog();
        dialog.show(screen.getSupportFragmentManager(), "mixer");
        shadowOf(Looper.getMainLooper()).idle();
        // The switch starts unchecked because tearDown turns ear monitoring off after each test.
        assertFalse(dialog.binding.earMonitorSwitch.isChecked());

        dialog.binding.earMonitorSwitch.performClick();
        dialog.binding.muteAllSwitch.performClick();
        // The assertions follow the clicks with no idling, so each switch reaches the engine
        // synchronously.
        assertTrue(voiceRoom.isVoiceEarMonitorEnabled());
        assertTrue(voiceRoom.isAllRemoteAudioMuted());
        dialog.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button dismisses the dialog once the main looper has run.
        assertFalse(dialog.isAdded());

        // Opened again, the switches show the room's state; turning one off reaches the voice room.
        MixerDialog again = new MixerDialog();
        again.show(screen.getSupportFragmentManager(), "mixer");
        shadowOf(Looper.getMainLooper()).idle();
        // A new dialog takes its starting checked state from the engine state left by the first
        // round, with both settings on.
        assertTrue(again.binding.earMonitorSwitch.isChecked() && again.binding.muteAllSwitch.isChecked());
        again.binding.muteAllSwitch.performClick();
        assertFalse(voiceRoom.isAllRemoteAudioMuted());
        // Turning mute-all off leaves ear monitoring on, so each switch changes only its own
        // setting.
        assertTrue(voiceRoom.isVoiceEarMonitorEnabled());
    }
}
