/*
 * Checks that tapping each activity banner in room 61 opens the dialog for its category, and that
 * the dialog is handed the room and the activity id. It also checks that a link banner asks the
 * router for the web screen. setUp seeds three activities and five banners before the room opens,
 * so the banners load with the screen. tearDown leaves the room so later tests start outside it.
 */
package app.room.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.room.dialog.CapsuleToysDialog;
import app.room.dialog.GameSingingDialog;
import app.room.dialog.WishDialog;
import backend.State;
import testing.AppTestRunner;
import testing.Routes;
import testing.Sessions;

/** J-GAME-ENTRY: the room's activity banners open the game of their category with the room and activity. */
@RunWith(AppTestRunner.class)
public class GameEntryTest {
    private State server;
    private RoomCommonActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        GameRooms.signIn(server, "13800000163");
        server.games.addActivity(7, "扭蛋", 70, 10);
        server.games.addActivity(8, "许愿", 80, 10);
        server.games.addActivity(9, "唱歌", 90, 10);
        // Each banner pairs a category with an activity id in its params: category 6 carries 7,
        // category 5 carries 8 and category 1 carries 9.
        server.games.addBanner(1, 6, "7", null);
        server.games.addBanner(2, 5, "8", null);
        server.games.addBanner(3, 1, "9", null);
        // Banner 4 has empty params and a link instead, and banner 5 names an activity that was
        // never seeded.
        server.games.addBanner(4, 2, "", "https://box.example/info");
        server.games.addBanner(5, 6, "x", null);
        // Recording starts before the room opens, so the web route asked for at the end of the
        // first test is captured.
        Routes.record();
        screen = GameRooms.open();
    }

    @After
    public void tearDown() {
        GameRooms.close(screen);
    }

    @Test
    public void eachBannerOpensItsGame() {
        GameRooms.tapBanner(screen, "7");
        CapsuleToysDialog capsule = GameRooms.find(screen, CapsuleToysDialog.class);
        assertEquals(61, capsule.requireArguments().getInt("roomId"));
        assertEquals(7, capsule.getAct());
        // Each dialog is dismissed before the next tap; find skips fragments being removed, so a
        // later lookup cannot return this one.
        capsule.dismiss();

        GameRooms.tapBanner(screen, "8");
        WishDialog wish = GameRooms.find(screen, WishDialog.class);
        assertEquals(8, wish.requireArguments().getInt("act"));
        wish.dismiss();

        GameRooms.tapBanner(screen, "9");
        GameSingingDialog singing = GameRooms.find(screen, GameSingingDialog.class);
        assertEquals(9, singing.getActivityId());
        singing.dismiss();

        // The link banner is found by its URL, so that URL must be its content description when
        // its params are empty.
        GameRooms.tapBanner(screen, "https://box.example/info");
        assertTrue(Routes.asked("/module_web/WebActivity"));
    }

    @Test
    public void aBannerWithoutAnActivityOpensNothing() {
        ShadowToast.reset();
        GameRooms.tapBanner(screen, "x");
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        // Counting capsule dialogs right after the toast, instead of waiting for one, shows the
        // click opened none.
        assertEquals(0, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CapsuleToysDialog).count());
    }
}
