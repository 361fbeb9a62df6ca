/*
 * Tests the in-room music screen. setUp logs in the owner of room 51, adds two library tracks
 * backed by silent WAV files of 3 and 5 seconds, opens the room screen and waits until
 * RoomManager's roomId is 51. Every activity controller goes into screens through setUp or open,
 * so tearDown destroys them all and then clears the RoomManager and MusicPlayerManager singletons'
 * fields, which would otherwise carry over to the next test. The tests cover playing, progress,
 * pausing, volume, search, moving on to the next track and stopping on leaving the room; a
 * recreated screen; and the upload screen's copy button.
 */
package com.star.cosmo.room.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.gift.MusicPlayerManager;
import app.gift.RoomManager;
import app.room.binding.ActivityMusicRoomBinding;
import backend.BackendServer;
import backend.RoomsetState;
import backend.State;
import rh.ActivityUploadMusicBinding;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class MusicRoomTest {
    /**
     * Each test's WAV files live in a temporary folder that JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private State server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        State.User user = server.userForPhone("13800000091");
        Sessions.logIn(server, user);
        State.Room room = new State.Room(51, 1, "Music Night", 1);
        room.owner_id = user.user_id;
        server.rooms.add(room);
        server.roomset.music.add(new RoomsetState.Music("Blue Moon", "Ella", wav("moon", 3)));
        server.roomset.music.add(new RoomsetState.Music("Rain Song", "Tom", wav("rain", 5)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", 51);
        // The music screen plays inside a room, so the room screen is started and then awaited
        // until RoomManager has joined room 51.
        screens.add(Robolectric.buildActivity(RoomCommonActivity.class, intent).setup());
        Async.until(() -> RoomManager.getInstance().state.roomId == 51);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        RoomManager.getInstance().reset();
        // Singleton fields outlive the test, so the listener, list, index and play flags are put
        // back by hand.
        RoomManager.getInstance().roomListener = null;
        MusicPlayerManager manager = MusicPlayerManager.Companion.getInstance();
        manager.getMusicList().clear();
        manager.setListener(null);
        manager.currentIndex = -1;
        manager.isPlaying = false;
        manager.isPaused = false;
    }

    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        screens.add(controller.setup());
        return controller;
    }

    /** A WAV file of silence of this many seconds (8 kHz, 8 bit, mono). */
    private String wav(String name, int seconds) throws IOException {
        // 8000 samples per second at one byte each in mono: 3 seconds gives 24000 data bytes.
        int data = 8000 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // A standard 44-byte PCM WAV header: the RIFF size is 36 plus the data size, a 16-byte fmt
        // chunk, format 1, 1 channel, an 8000 Hz rate, a byte rate of 8000 (8000 × 1 × 1), a block
        // align of 1, 8 bits, and the data chunk size.
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(data);
        File file = folder.newFile(name + ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // The sample bytes are all zero.
            out.write(new byte[data]);
        }
        return file.getPath();
    }

    /** In a room: the music screen lists the library, plays a track with its progress, pauses it, and searches. */
    @Test
    public void playPauseAndSearchMusicInARoom() {
        MusicRoomActivity screen = open(Robolectric.buildActivity(MusicRoomActivity.class)).get();
        ActivityMusicRoomBinding binding = screen.getBinding();
        Async.until(() -> binding.rvMusic.getAdapter().getItemCount() == 2 && binding.rvMusic.findViewHolderForAdapterPosition(1) != null);

        // Row 1 is "Rain Song", the 5-second track.
        binding.rvMusic.findViewHolderForAdapterPosition(1).itemView.performClick();
        TXAudioEffectManager audio = TRTCVoiceRoom.sharedInstance(screen).getAudioEffectManager();
        assertEquals(server.roomset.music.get(1).music_path, audio.playing(1).path);
        // Plays at publish volume 40; after the slider is set to 60 below, the volume is 30.
        assertEquals(40, audio.publishVolume(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of looper time the label shows 2 of the track's 5 seconds.
        Async.until(() -> "00:02 / 00:05".equals(binding.tvProgress.getText().toString()));
        assertEquals("Rain Song", binding.tvMusicName.getText().toString());
        assertTrue(MusicPlayerManager.Companion.getInstance().isPlaying);

        binding.playButton.performClick();
        assertTrue(audio.isPaused(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // While paused, two more seconds leave the progress at 2 seconds.
        assertEquals("00:02 / 00:05", binding.tvProgress.getText().toString());
        binding.playButton.performClick();
        assertFalse(audio.isPaused(1));

        binding.tvVolume.performClick();
        assertEquals(View.VISIBLE, binding.flValue.getVisibility());
        binding.volumeSeekBar.setProgress(60);
        assertEquals(30, audio.publishVolume(1));
        // A tap on the panel's frame around the bar closes it.
        binding.flRoot.performClick();
        assertEquals(View.GONE, binding.flValue.getVisibility());
        assertEquals(View.GONE, binding.flRoot.getVisibility());

        binding.etSearch.setText("Moon");
        // The search narrows the list to "Blue Moon", whose row text is title, then " - ", then
        // artist.
        Async.until(() -> binding.rvMusic.getAdapter().getItemCount() == 1 && binding.rvMusic.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Blue Moon - Ella", ((TextView) binding.rvMusic.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // The track plays to its end and the next one follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Async.until(() -> audio.playing(0) != null);
        assertNull(audio.playing(1));

        // Leaving the room stops the music.
        RoomManager.getInstance().reset();
        assertNull(audio.playing(0));
    }

    /** Turned, the screen lists each track of the library once. */
    @Test
    public void aTurnedScreenListsEachTrackOnce() {
        ActivityController<MusicRoomActivity> screen = open(Robolectric.buildActivity(MusicRoomActivity.class));
        Async.until(() -> screen.get().getBinding().rvMusic.getAdapter().getItemCount() == 2);
        // After recreation the list still has 2 items, not 4, so a new screen does not append the
        // library a second time.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.get().getBinding().rvMusic.getAdapter().getItemCount());
    }

    /** The upload button opens the upload screen, which copies its address. */
    @Test
    public void uploadOpensTheUploadScreenWhichCopiesItsAddress() {
        Routes.record();
        MusicRoomActivity screen = open(Robolectric.buildActivity(MusicRoomActivity.class)).get();
        screen.getBinding().tvUpload.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadMusicRoomActivity.class.getName(), next.getComponent().getClassName());

        UploadMusicRoomActivity upload = open(Robolectric.buildActivity(UploadMusicRoomActivity.class, next)).get();
        ActivityUploadMusicBinding binding = (ActivityUploadMusicBinding) upload.getBinding();
        binding.copyText.performClick();
        ClipboardManager clipboard = (ClipboardManager) upload.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button places the text of searchText on the clipboard as the first item of its
        // primary clip.
        assertEquals(binding.searchText.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
