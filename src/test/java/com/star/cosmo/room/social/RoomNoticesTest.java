/*
 * Checks the room message sheet's 公告 tab. Two notices are seeded: a plain one first, then an order
 * notice whose JSON extra names room 83. The tab at index 4 lists them newest first, which puts
 * the order notice at position 0. The plain notice hides its room link; tapping the order notice's
 * link leaves the current room, and the test follows the switch until the user is online in room
 * 83.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;
import com.flyco.tablayout.SlidingTabLayout2;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import room.message.NoticeConstants;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;

/**
 * The room message sheet's 公告 tab (a guild member of live level 7 or more): the official notices,
 * newest first; an order's notice goes to the order's room.
 */
@RunWith(AppTestRunner.class)
public class RoomNoticesTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = SocialRooms.logIn(server, "13800000096", "Hal");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    @Test
    public void anOrdersNoticeLeadsToItsRoom() {
        SocialRooms.beGuildHost();
        server.rooms.add(new State.Room(77, 1, "Guild Room", 1));
        State.Room orderRoom = new State.Room(83, 1, "Order Room", 1);
        server.rooms.add(orderRoom);
        // Seeding order decides the list order: newest first puts the order notice at 0 and the
        // plain one at 1. The third argument is null for a plain notice and JSON naming the room
        // for an order.
        server.messages.addNotice("维护公告", "今晚维护", null);
        server.messages.addNotice("派单", "陪玩一局", "{\"order_id\":\"o1\",\"room_id\":83,\"status\":1}");
        ActivityController<RoomCommonActivity> controller = SocialRooms.openScreen(77);
        RoomCommonActivity screen = controller.get();

        SlidingTabLayout2 tabs = SocialRooms.find(screen, SlidingTabLayout2.class);
        // Relies on the tab order: the fifth child of the tab strip is the 公告 tab.
        TextView noticesTab = (TextView) ((ViewGroup) tabs).getChildAt(4);
        assertEquals("公告", noticesTab.getText().toString());
        noticesTab.performClick();
        RecyclerView[] list = new RecyclerView[1];
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            // Keeps the list of the resumed notices fragment, and waits until both notices are
            // loaded.
            if (f instanceof NoticeConstants && f.isResumed() && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() >= 2;
        }));
        // A plain notice has no way to a room.
        Async.until(() -> {
            // Row 1 may not be bound yet, so the test scrolls to it and polls until its holder
            // exists.
            list[0].scrollToPosition(1);
            return list[0].findViewHolderForAdapterPosition(1) != null;
        });
        // A plain notice hides the room link.
        assertEquals(View.GONE, list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_order_rooom_click).getVisibility());
        Async.until(() -> {
            list[0].scrollToPosition(0);
            return list[0].findViewHolderForAdapterPosition(0) != null;
        });
        View order = list[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陪玩一局", ((TextView) order.findViewById(R.id.tv_notice_content)).getText().toString());

        // The order link leaves this room; the screen finishes first and the order room is entered
        // afterwards.
        order.findViewById(R.id.tv_order_rooom_click).performClick();
        Async.until(screen::isFinishing);
        // Robolectric does not destroy a finishing activity on its own, so its lifecycle is driven
        // to destroy here.
        controller.pause().stop().destroy();
        Intent[] next = new Intent[1];
        Async.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The new screen is started for the room named in the order notice's extra.
        assertEquals(83, next[0].getIntExtra(RoomCommonActivity.EXTRA_ROOM_ID, 0));
        // Server-side check: the user is counted online in the order's room.
        assertTrue(orderRoom.online.contains(user.user_id));
    }
}
