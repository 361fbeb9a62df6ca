/*
 * Checks the room admin list screen against the server's admin set for room 61, which setUp fills
 * with Ann and then Ben under a separate owner. open navigates by ARouter route with the room id,
 * builds the activity from the recorded intent, and waits for two rows. The tests log in first and
 * then open the screen: the owner unsets Ann, a non-owner admin is refused with a toast, and while
 * a held reload is pending the list shows no rows. tearDown destroys whatever screen was opened.
 */
package com.star.cosmo.room.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.State;
import rh.ActivityManagerSettingBinding;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class ManagerSettingTest {
    private State server;
    private State.User owner;
    private State.User ann;
    private State.User ben;
    /**
     * Kept in a field so that tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<ManagerSettingActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        owner = server.userForPhone("13800000101");
        ann = server.userForPhone("13800000102");
        ann.nick_name = "Ann";
        ben = server.userForPhone("13800000103");
        ben.nick_name = "Ben";
        State.Room room = new State.Room(61, 1, "Admins", 1);
        room.owner_id = owner.user_id;
        server.rooms.add(room);
        // Ann is added before Ben, and the tests rely on that: row 0 is Ann and the expected order
        // is Ann, Ben.
        server.roomset.admins(61).add(ann.user_id);
        server.roomset.admins(61).add(ben.user_id);
    }

    private ActivityManagerSettingBinding open() {
        ARouter.getInstance().build("/module_room/ManagerSettingActivity").withInt("extraRoomID", 61).navigation();
        // The route navigation is recorded as a started intent, and the test builds the activity
        // from that intent itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(ManagerSettingActivity.class, next).setup();
        ActivityManagerSettingBinding binding = (ActivityManagerSettingBinding) screen.get().getBinding();
        // The admin list loads asynchronously, so open returns only once both rows are attached.
        Async.until(() -> names(binding.recyclerView).size() == 2);
        return binding;
    }

    @After
    public void tearDown() {
        // screen stays null if a test fails before open runs.
        if (screen != null) screen.pause().stop().destroy();
    }

    /**
     * Reads only the attached child views, in order, and skips any child that has no name view.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The owner opens the room's admins by route and unsets one: the server and the list agree. */
    @Test
    public void theOwnerUnsetsAnAdmin() {
        Sessions.logIn(server, owner);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManagerSettingBinding binding = open();
        assertEquals(List.of("Ann", "Ben"), names(binding.recyclerView));

        binding.recyclerView.getChildAt(0).performClick();
        Async.until(() -> names(binding.recyclerView).equals(List.of("Ben")));
        // List.copyOf turns the server's admin collection into a list in its iteration order, so
        // it can be compared with a list.
        assertEquals(List.of(ben.user_id), List.copyOf(server.roomset.admins(61)));
    }

    /** Only the owner may unset an admin: the server refuses anyone else, and the list stays. */
    @Test
    public void aGuestCannotUnsetAnAdmin() {
        Sessions.logIn(server, ann);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManagerSettingBinding binding = open();

        // ann is logged in and taps Ben's row (row 1); only the owner may unset an admin.
        binding.recyclerView.getChildAt(1).performClick();
        Async.until(() -> "只有房主才可以设置房管".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Ann", "Ben"), names(binding.recyclerView));
        // The refused unset leaves both admins on the server as well as in the list.
        assertEquals(2, server.roomset.admins(61).size());
    }

    /** While the list reloads after an unset, it shows none of its rows of before. */
    @Test
    public void theReloadingListShowsNoOldRows() throws Exception {
        Sessions.logIn(server, owner);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManagerSettingBinding binding = open();
        // Holds every getRoomUserList request (its predicate accepts any body): reached is counted
        // down when the request arrives, and the request goes on only after released is counted
        // down.
        BackendServer.Hold reload = BackendServer.shared().hold("/v1/room/getRoomUserList", body -> true);

        binding.recyclerView.getChildAt(0).performClick();
        Async.until(() -> reload.reached.getCount() == 0);
        // Once the reload is pending, the list must already be empty, before any new data arrives.
        Async.until(() -> binding.recyclerView.getChildCount() == 0);
        reload.released.countDown();
        Async.until(() -> names(binding.recyclerView).equals(List.of("Ben")));
    }
}
