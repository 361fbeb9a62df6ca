/*
 * Checks that when another user wearing a shop good enters the room, the watching user's room
 * screen plays that good's animation. The cases are a VAP file on the AnimView, an SVGA that stops
 * after one play, and an entry-banner SVGA whose drawn text holds the entrant's nick. setUp resets
 * the server and RoomManager and sets the gift_effect value in the room_map MMKV store before
 * logging the watcher in. Each test then publishes an animation as server media through wear,
 * which also buys and uses the good as the other user. It opens the room and posts trtc/enterRoom
 * for that user. tearDown closes the rooms and deletes the two mount files from the download
 * directory.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.opensource.svgaplayer.SVGAImageView;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.qgame.animplayer.AnimView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.gift.RoomManager;
import app.image.ImageOptions;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * J-ROOM-EFFECTS: a user who wears a mount enters the room; the others in it play the mount's
 * entry animation (a VAP file) over the room. A user who wears an entry banner shows it, with their name.
 */
@RunWith(AppTestRunner.class)
public class RoomEnterAnimTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // Both stores are cleared because earlier tests share them; the room id is set to -1 after
        // RoomManager's reset.
        server.reset();
        RoomManager.getInstance().reset();
        RoomManager.getInstance().state.roomId = -1;
        MMKV.mmkvWithID("room_map").encode("gift_effect", true);
        // The device has room for the downloads (Robolectric's file system reports none by default).
        ShadowStatFs.registerStats(ImageOptions.defaultOptions(), 1000, 1000, 1000);
        State.User me = server.userForPhone("13800000093");
        Sessions.logIn(server, me);
        // Runs work the login queued on the main thread before any room opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        SocialRooms.closeAll();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the downloaded mount files makes each test download its animation again.
        new File(ImageOptions.defaultOptions(), "mount_car.mp4").delete();
        new File(ImageOptions.defaultOptions(), "mount_horse.svga").delete();
    }

    @Test
    public void aMountsEntryAnimationPlaysWhenItsOwnerEnters() throws Exception {
        State.User kim = server.userForPhone("13800000094");
        kim.nick_name = "Kim";
        kim.diamond = 100000;
        // The bytes are arbitrary; the test only checks that the played file holds exactly what
        // the server served.
        byte[] animation = "mp4 of a sports car".getBytes(StandardCharsets.UTF_8);
        // A mount new to the shop (the app keeps the shop's goods it has seen), with its animation.
        wear(kim, new State.Goods(104, "敞篷座驾", 4), "mount_car.mp4", animation);
        server.rooms.add(new State.Room(76, 1, "Parking", 1));
        RoomCommonActivity screen = SocialRooms.open(76);
        AnimView vap = screen.findViewById(R.id.gift_vap);

        // No token: entering needs only the room and user ids in the body.
        post("trtc/enterRoom", null, "{\"room_id\":76,\"user_id\":\"" + kim.user_id + "\"}");
        Async.until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return vap.getLastPlayed() != null;
        });
        // Comparing file contents shows that the file played is the one downloaded from the good's
        // animation path.
        assertArrayEquals(animation, Files.readAllBytes(vap.getLastPlayed().toPath()));
    }

    @Test
    public void aMountsSvgaAnimationPlaysOnceWhenItsOwnerEnters() throws Exception {
        State.User ann = server.userForPhone("13800000096");
        ann.diamond = 100000;
        wear(ann, new State.Goods(106, "白马座驾", 4), "mount_horse.svga", "svga of a horse".getBytes(StandardCharsets.UTF_8));
        server.rooms.add(new State.Room(78, 1, "Stable", 1));
        SVGAImageView svga = SocialRooms.open(78).findViewById(R.id.gift_svga);

        post("trtc/enterRoom", null, "{\"room_id\":78,\"user_id\":\"" + ann.user_id + "\"}");
        Async.until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return svga.isAnimating();
        });
        // Five seconds of simulated time pass; animation still running by then would mean the SVGA
        // loops instead of playing once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(svga.isAnimating());
    }

    @Test
    public void anEntryBannerShowsTheEnteringUsersName() throws Exception {
        State.User lee = server.userForPhone("13800000095");
        lee.nick_name = "Lee";
        lee.diamond = 100000;
        wear(lee, new State.Goods(105, "星光进场", 2), "entry_banner.svga", "svga of a banner".getBytes(StandardCharsets.UTF_8));
        server.rooms.add(new State.Room(77, 1, "Hall", 1));
        CosmoSVGAImageView view = SocialRooms.open(77).findViewById(R.id.enter_svga);

        post("trtc/enterRoom", null, "{\"room_id\":77,\"user_id\":\"" + lee.user_id + "\"}");
        // Draws the banner's drawable onto a 200×100 bitmap so the canvas shadow records the text
        // it paints; the first text event must hold the nick with a leading space.
        Async.until(view::isAnimating);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.getDrawable().draw(canvas);
        assertEquals(" Lee 进入了房间", shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    /** The shop sells [goods] with its animation [file], and [user] buys and wears it. */
    private void wear(State.User user, State.Goods goods, String file, byte[] animation) throws Exception {
        // The server serves the bytes under media/file, and the good's animation path points
        // there.
        server.games.media.put(file, animation);
        goods.animation_path = BackendServer.shared().baseUrl() + "media/" + file;
        server.goods.add(goods);
        // A separate session for the wearer, whose token authorises the buy and use calls; the
        // diamonds set before wear pay for the purchase.
        String session = server.newSession(user);
        post("v1/goods/buy", session, "{\"goods_id\":" + goods.id + ",\"num\":1}");
        post("v1/goods/use", session, "{\"goods_id\":" + goods.id + "}");
    }

    /** A call to the backend stand-in as another client makes it, with that client's session. */
    private static void post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) c.setRequestProperty("cosmo-token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A reply without code 200 fails the test with the reply body as its message.
        if (!reply.contains("\"code\":200")) throw new AssertionError(reply);
    }
}
