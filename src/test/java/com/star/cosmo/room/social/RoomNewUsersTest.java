/*
 * Checks paging in the room message sheet's 新人 tab. The logged-in user is made a guild host,
 * twelve more users are created with the names New1 to New12, and a room is opened. The tab at
 * index 3 shows a NoticeMessageFragment, whose list is backed by a NewUserAdapter. The test
 * expects a first page of the ten newest users, and then the next page appended at the end once
 * the list is scrolled there.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.NewUserAdapter;
import backend.BackendServer;
import backend.State;
import com.flyco.tablayout.SlidingTabLayout2;
import com.star.cosmo.room.bean.NewUserBean;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import room.message.NoticeMessageFragment;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;

/**
 * J-MSG-NOTICE in the room: a guild member of live level 7 or more has the message sheet's 新人
 * tab, which lists the new users, the newest first, a page of ten at a time.
 */
@RunWith(AppTestRunner.class)
public class RoomNewUsersTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        SocialRooms.logIn(server, "13800000095", "Gus");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    /** The names of the tab's rows, in order. */
    private static String names(RecyclerView list) {
        // Idles first so pending adapter updates are applied before the data is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        // Reads the adapter's data rather than its views, so rows that are off screen are counted
        // too.
        for (NewUserBean.NewUser u : ((NewUserAdapter) list.getAdapter()).getData()) out.append(u.getNickname()).append(' ');
        // trim drops the trailing space; an empty list gives an empty string.
        return out.toString().trim();
    }

    @Test
    public void aGuildHostsNewUsersTabPagesThroughTheNewestUsers() {
        SocialRooms.beGuildHost();
        // Builds the phones from the index: i = 1 gives 13900001001 and i = 12 gives 13900001012.
        // The users are created in order, so New12 is the newest.
        for (int i = 1; i <= 12; i++) server.userForPhone("1390000" + (1000 + i)).nick_name = "New" + i;
        server.rooms.add(new State.Room(76, 1, "Guild Room", 1));
        RoomCommonActivity screen = SocialRooms.open(76);

        SlidingTabLayout2 tabs = SocialRooms.find(screen, SlidingTabLayout2.class);
        // Relies on the tab order: the fourth child of the tab strip is the 新人 tab.
        TextView newUsersTab = (TextView) ((ViewGroup) tabs).getChildAt(3);
        assertEquals("新人", newUsersTab.getText().toString());
        newUsersTab.performClick();
        RecyclerView[] list = new RecyclerView[1];
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            // The fragment's list is taken only once the fragment is resumed and has a view, and
            // the single-element array carries it out of the lambda.
            if (f instanceof NoticeMessageFragment && f.isResumed() && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerView);
            return list[0] != null;
        }));
        // The first page holds ten users, newest first: New12 down to New3.
        Async.until(() -> names(list[0]).equals("New12 New11 New10 New9 New8 New7 New6 New5 New4 New3"));
        // The next page comes in at the list's end.
        Async.until(() -> {
            // Scrolls to the last row on each poll, which is what brings in the next page. The
            // logged-in user was created before the twelve, so its nickname comes last.
            list[0].scrollToPosition(list[0].getAdapter().getItemCount() - 1);
            return names(list[0]).endsWith("New3 New2 New1 Gus");
        });
    }
}
