/*
 * Checks room entry and room switching against the shared backend. `setUp` resets the backend and
 * `RoomManager`, logs the user in to the app and to IM, and waits until the IM SDK reports that
 * user. Rooms are entered three ways: from `MainActivity`'s recommend list, from a room screen's
 * drawer, or through a `StartRoomEvent` posted on EventBus. Robolectric only records started
 * activities, so `nextRoomScreen` reads the recorded intents and the tests build room screens
 * themselves. Results are read from the backend's `room.online` and `seats`, and from
 * `RoomManager.state.roomId`. `tearDown` restores frame callbacks and closes every room screen the
 * test opened.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.common.event.StartRoomEvent;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.view.drawer.ListDrawerPopupView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.adapter.RecommendAdapter;
import app.gift.RoomManager;
import app.home.RecommendPageFragment;
import app.room.dialog.TextInputDialog;
import app.room.listener.RoomOwnerFragment;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import com.tencent.imsdk.v2.V2TIMManager;
import org.json.JSONObject;
import app.ui.binding.RefreshListBinding;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** Entering a locked room asks its password (RoomJoinHelper); switching rooms leaves the room the user is in first. */
@RunWith(AppTestRunner.class)
public class RoomSwitchTest {
    /**
     * Backend state shared with the app; rooms are added to it and entry results are read from it.
     */
    private State server;
    /**
     * The logged-in user, whose id the tests look for in `room.online` and `seats`.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // Reset first, so rooms and seats left by an earlier test cannot match this test's checks.
        server.reset();
        RoomManager.getInstance().reset();
        // Clears the room id a previous test left behind; the last test reads it, expecting 94
        // after entering room 94.
        RoomManager.getInstance().state.roomId = -1;
        user = server.userForPhone("13800000111");
        Sessions.logIn(server, user);
        // Logged in to IM as the app does (a room message "from" the IM user is the user's own).
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // IM log-in completes asynchronously; the SDK reports the user id as a string, so it is
        // compared through `String.valueOf`.
        Async.until(() -> String.valueOf(user.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
        // Runs the callbacks the log-in posted to the main thread before the test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Lets frame callbacks run again, so later tests do not inherit a paused choreographer.
        ShadowChoreographer.setPaused(false);
        SocialRooms.closeAll();
    }

    /**
     * Waits until a fragment tagged "password" exists and has a view, so its binding is usable. It
     * returns whatever dialog currently holds the tag, so it can be called again for each new
     * prompt.
     */
    private static TextInputDialog passwordPrompt(FragmentActivity activity) {
        Async.until(() -> activity.getSupportFragmentManager().findFragmentByTag("password") != null
                && activity.getSupportFragmentManager().findFragmentByTag("password").getView() != null);
        return (TextInputDialog) activity.getSupportFragmentManager().findFragmentByTag("password");
    }

    /**
     * Types the password, then confirms; the check happens after the click, so callers poll for
     * its outcome.
     */
    private static void answer(TextInputDialog prompt, String password) {
        prompt.getBinding().inputEdit.setText(password);
        prompt.getBinding().tvConfirm.performClick();
    }

    /** The next room screen started (other starts, such as a launcher's left by an earlier session, are passed over). */
    private static Intent nextRoomScreen() {
        Intent next;
        // `getNextStartedActivity` removes each intent it returns, so non-room intents are dropped
        // here. A room intent, once returned, will not be seen again. Returns null when no
        // recorded intent is left.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && RoomCommonActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    public void aLockedRoomAsksItsPasswordAndAWrongOneIsRefused() {
        State.Room room = new State.Room(71, 1, "Locked", 2);
        // Giving the room a password is what makes tapping it open the password prompt.
        room.password = "1234";
        server.rooms.add(room);
        // `setup()` takes the screen through create, start and resume, so its tabs can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_home_recommend).performClick();
        RecommendPageFragment page = (RecommendPageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_RECOMMEND);
        RecyclerView list = ((RefreshListBinding) page.getMBinding()).rvList;
        // The test expects room 71 at adapter position 3, so it waits for at least 4 items and for
        // that row to be laid out.
        Async.until(() -> ((RecommendAdapter) list.getAdapter()).getData().size() >= 4 && list.findViewHolderForAdapterPosition(3) != null);

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("请输入房间密码", passwordPrompt(main).getBinding().tvTitle.getText().toString());
        // A wrong password is refused with a toast; no room screen is started and the backend does
        // not list the user as online.
        answer(passwordPrompt(main), "0000");
        Async.until(() -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextRoomScreen());
        assertFalse(room.online.contains(user.user_id));

        // Each tap opens a fresh prompt, so `passwordPrompt` is asked for it again.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        answer(passwordPrompt(main), "1234");
        Intent[] next = new Intent[1];
        // Polls the recorded intents; the one-slot array lets the lambda keep the intent for the
        // assertion below.
        Async.until(() -> (next[0] = nextRoomScreen()) != null);
        assertEquals(71, next[0].getIntExtra(RoomCommonActivity.EXTRA_ROOM_ID, 0));
        // The correct password puts the user in the room on the backend, not only in the started
        // intent.
        assertTrue(room.online.contains(user.user_id));
    }

    /** In a room on a seat, minimised, then into another room from the recommend list: the user is in that one only, the first room's seat freed. */
    @Test
    public void enteringAnotherRoomFromTheMainScreenLeavesTheMinimisedOne() {
        State.Room first = new State.Room(93, 1, "First", 5);
        // Seat 0 belongs to another user. The later tap on the seat list's first row puts this
        // user in `seats[1]`.
        first.seats[0] = server.userForPhone("13800000112").user_id;
        server.rooms.add(first);
        State.Room second = new State.Room(94, 1, "Second", 1);
        server.rooms.add(second);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_home_recommend).performClick();
        RecommendPageFragment page = (RecommendPageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_RECOMMEND);
        RecyclerView list = ((RefreshListBinding) page.getMBinding()).rvList;
        // Rooms 93 and 94 are expected at positions 3 and 4, so the list must hold at least 5
        // items.
        Async.until(() -> ((RecommendAdapter) list.getAdapter()).getData().size() >= 5 && list.findViewHolderForAdapterPosition(3) != null);

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The started intent only shows the app asked for the room; the screen itself is then
        // built with `SocialRooms.open`.
        Async.until(() -> nextRoomScreen() != null);
        RoomCommonActivity inFirst = SocialRooms.open(93);
        RecyclerView seats = inFirst.findViewById(R.id.rv_seat);
        Async.until(() -> seats.findViewHolderForAdapterPosition(0) != null);
        seats.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for both the backend seat and `RoomManager`'s own view of being seated.
        Async.until(() -> first.seats[1] == user.user_id && RoomManager.getInstance().isSelfOnSeat());
        // Leaves the screen while the user is still on the seat.
        inFirst.findViewById(R.id.btn_back).performClick();

        // Position 4 may be off screen, so it is scrolled into layout before its holder is looked
        // up.
        list.scrollToPosition(4);
        Async.until(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Async.until(() -> nextRoomScreen() != null);
        SocialRooms.open(94);
        // Entering room 94 must take the user out of room 93 and free seat 1 (0 means empty).
        Async.until(() -> !first.online.contains(user.user_id) && first.seats[1] == 0);
        assertTrue(second.online.contains(user.user_id));
        assertEquals(94, RoomManager.getInstance().state.roomId);
    }

    @Test
    public void switchingToALockedRoomLeavesThisOneAndEntersWithThePassword() {
        server.rooms.add(new State.Room(81, 1, "Here", 3));
        State.Room locked = new State.Room(82, 1, "Locked", 1);
        locked.password = "1234";
        server.rooms.add(locked);
        // Uses the controller, not just the screen, so the test can destroy the screen after it
        // finishes itself.
        ActivityController<RoomCommonActivity> controller = SocialRooms.openScreen(81);
        RoomCommonActivity screen = controller.get();
        // Tapping the room name opens the room list drawer, which `SocialRooms.find` looks up in
        // the window's view tree.
        screen.findViewById(R.id.tv_name).performClick();
        ListDrawerPopupView drawer = SocialRooms.find(screen, ListDrawerPopupView.class);
        // Row 1 (room 82) must be laid out before it can be tapped.
        Async.until(() -> drawer.recyclerView.findViewHolderForAdapterPosition(1) != null);

        // The room the user is in: nothing to switch to.
        drawer.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the main looper so the toast from the tap is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你已在房间中", ShadowToast.getTextOfLatestToast());
        // Tapping the current room leaves the screen open.
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.tv_name).performClick();
        // A fresh drawer is opened and looked up again, rather than reusing the first one.
        ListDrawerPopupView again = SocialRooms.find(screen, ListDrawerPopupView.class);
        Async.until(() -> again.recyclerView.findViewHolderForAdapterPosition(1) != null);
        again.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The password prompt opens on the room screen this time, not on `MainActivity`.
        answer(passwordPrompt(screen), "1234");
        Async.until(screen::isFinishing);
        // Robolectric does not run the lifecycle after `finish()`, so the finished screen is taken
        // through pause, stop and destroy by hand.
        controller.pause().stop().destroy();

        Intent[] next = new Intent[1];
        Async.until(() -> (next[0] = nextRoomScreen()) != null);
        assertEquals(82, next[0].getIntExtra(RoomCommonActivity.EXTRA_ROOM_ID, 0));
        // The switch ends with the user online in the locked room on the backend.
        assertTrue(locked.online.contains(user.user_id));
    }

    /** A StartRoomEvent (an order's room) switches rooms the same way. */
    @Test
    public void goingToAnOrdersRoomSwitchesToIt() {
        server.rooms.add(new State.Room(91, 1, "Here", 3));
        State.Room other = new State.Room(92, 1, "Orders", 1);
        server.rooms.add(other);
        // As before, the controller is kept so the finished screen can be destroyed below.
        ActivityController<RoomCommonActivity> controller = SocialRooms.openScreen(91);
        RoomCommonActivity screen = controller.get();

        // Posted on the default bus, where the open room screen receives it, finishes, and starts
        // room 92.
        EventBus.getDefault().post(new StartRoomEvent(92));
        Async.until(screen::isFinishing);
        controller.pause().stop().destroy();

        Intent[] next = new Intent[1];
        Async.until(() -> (next[0] = nextRoomScreen()) != null);
        assertEquals(92, next[0].getIntExtra(RoomCommonActivity.EXTRA_ROOM_ID, 0));
        // The user ends up online in room 92 on the backend.
        assertTrue(other.online.contains(user.user_id));
    }
}
