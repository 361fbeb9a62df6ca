/*
 * Helpers that sign a user into a fresh room 61, open the room screen on it, tap its banners and
 * wait for dialogs over it. Tests call signIn, then open, then tapBanner and find, and close in
 * tearDown. open keeps the activity controller in a static field that close reads, so only one
 * room screen can be open at a time.
 */
package app.room.games;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.view.game.GameView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.gift.RoomManager;
import symeili.top.aowu.R;
import backend.State;
import testing.Async;
import testing.Sessions;

/** A signed-in user in room 61, and the dialogs shown over the room screen. */
final class GameRooms {
    private GameRooms() {
    }

    static State.User signIn(State server, String phone) {
        // The shared room manager is reset and its room id set to -1, so a room entered by an
        // earlier test does not carry over.
        RoomManager.getInstance().reset();
        RoomManager.getInstance().state.roomId = -1;
        State.User user = server.userForPhone(phone);
        // 100 diamonds is the starting balance; tests change it where they check a purchase.
        user.diamond = 100;
        Sessions.logIn(server, user);
        server.rooms.add(new State.Room(61, 1, "Games", 1));
        // Running the main looper delivers what the log-in posted before the screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /**
     * Written by open and read by close; a second open before close would replace it.
     */
    private static ActivityController<RoomCommonActivity> controller;

    static RoomCommonActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra(RoomCommonActivity.EXTRA_ROOM_ID, 61);
        controller = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        RoomCommonActivity screen = controller.get();
        // setup returns before the room fragment is attached, so callers must wait here before
        // looking up its views.
        Async.until(() -> screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
        return screen;
    }

    /** Closes the room screen and leaves the room (the next test class finds no room entered). */
    static void close(RoomCommonActivity screen) {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is dropped after destroy so the reset manager keeps no reference to the
        // destroyed screen.
        RoomManager.getInstance().roomListener = null;
        RoomManager.getInstance().reset();
        RoomManager.getInstance().state.roomId = -1;
    }

    /** Taps the room's banner of the activity (its params) once the banners have loaded. */
    static void tapBanner(RoomCommonActivity screen, String params) {
        GameView banners = screen.findViewById(R.id.game_view);
        // A one-element array lets the lambda store the match, because locals it captures must be
        // effectively final. If two banners share params, the last one wins.
        View[] banner = new View[1];
        Async.until(() -> {
            for (int i = 0; i < banners.getChildCount(); i++) {
                if (params.contentEquals(banners.getChildAt(i).getContentDescription())) banner[0] = banners.getChildAt(i);
            }
            return banner[0] != null;
        });
        banner[0].performClick();
    }

    /** The dialog of the type shown over the screen, waiting for its view. */
    static <T extends Fragment> T find(RoomCommonActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        FragmentManager fm = screen.getSupportFragmentManager();
        Async.until(() -> {
            // Only a fragment that has a view and is not being removed counts. A just-dismissed
            // dialog of the same type is therefore skipped, and the wait lasts until the new one
            // is created.
            for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.getView() != null && !f.isRemoving()) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
