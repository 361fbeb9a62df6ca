/*
 * Checks the room screen's side drawer. setUp resets server state and the RoomManager singleton
 * before logging in, so no room from an earlier test lingers. Each test seeds rooms, opens one
 * through SocialRooms and taps the room name to open the ListDrawerPopupView. One test picks
 * another room from the drawer's live list and follows the switch through to the server; the other
 * opens the mixer dialog from the drawer. tearDown closes the room screens through SocialRooms.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.gift.RoomManager;
import app.room.dialog.MixerDialog;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-ROOM-DRAWER: the room's menu opens the live list; a tap on another room switches to it. */
@RunWith(AppTestRunner.class)
public class RoomDrawerTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        // Both the manager reset and the explicit room id are applied before login, so the room
        // opened below starts from this state and not from one left by another test.
        RoomManager.getInstance().reset();
        RoomManager.getInstance().state.roomId = -1;
        user = server.userForPhone("13800000091");
        Sessions.logIn(server, user);
        // Lets the login's posted work run before any room screen is created.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        SocialRooms.closeAll();
    }

    @Test
    public void theLiveListSwitchesToTheRoomTapped() {
        // Room 51 is the one opened; room 52 is the other room, which the list is expected to show
        // second.
        server.rooms.add(new State.Room(51, 1, "Here", 3));
        server.rooms.add(new State.Room(52, 1, "Elsewhere", 1));
        ActivityController<RoomCommonActivity> controller = SocialRooms.openScreen(51);
        RoomCommonActivity screen = controller.get();

        screen.findViewById(R.id.tv_name).performClick();
        ListDrawerPopupView drawer = SocialRooms.find(screen, ListDrawerPopupView.class);
        // Waits for both the count and a bound view holder at position 1, because the tap below
        // needs that row laid out.
        Async.until(() -> drawer.recyclerView.getAdapter().getItemCount() == 2 && drawer.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Elsewhere", drawer.getData().get(1).getRoom_name());
        drawer.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // This room is left and its screen closes; the room tapped is entered once it is gone.
        Async.until(screen::isFinishing);
        // Robolectric does not destroy a finishing activity on its own, so the lifecycle is driven
        // here by hand.
        controller.pause().stop().destroy();

        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the single-element array keeps
        // the one this poll found.
        Async.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(52, next[0].getIntExtra(RoomCommonActivity.EXTRA_ROOM_ID, 0));
        // Server-side check: the user is counted online in the second room added, which is room
        // 52.
        assertTrue(server.rooms.get(1).online.contains(user.user_id));
    }

    /** The drawer's 调音 opens the room's mixer. */
    @Test
    public void theDrawersMixerOpensTheMixer() {
        server.rooms.add(new State.Room(53, 1, "Mixer", 1));
        RoomCommonActivity screen = SocialRooms.openScreen(53).get();

        screen.findViewById(R.id.tv_name).performClick();
        SocialRooms.find(screen, ListDrawerPopupView.class).tvMixer.performClick();
        // Idling commits the dialog's fragment transaction. The mixer must then be an added child
        // fragment of the room's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SocialRooms.room(screen).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MixerDialog && f.isAdded()));
    }
}
