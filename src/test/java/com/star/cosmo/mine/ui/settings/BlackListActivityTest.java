/*
 * Drives the blocked-users screen under Robolectric against the shared backend state. Each test
 * logs in a fresh user and seeds that user's block list on the server. It reaches the screen by
 * clicking through general settings, then waits on the adapter's data with Async.until, because
 * loading is asynchronous. The paging test expects 23 blocked users to arrive as a page of 20 and
 * then a page of 3, with load-more ending. Removing the top row must then drop it from both the
 * list and the server.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-BLACKLIST: the black list, from the general settings: pages of blocked users, unblocking one. */
@RunWith(AppTestRunner.class)
public class BlackListActivityTest {
    /**
     * Shared backend state that setUp resets through the login; the list stored here is what the
     * screen fetches.
     */
    private State server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        me = Sessions.resetAndLogIn(server, "13800000101");
    }

    @After
    public void tearDown() {
        Sessions.logOut();
    }

    /**
     * Looks up one user for each of count phone numbers, built from a fixed prefix and a
     * zero-padded four-digit index, so index 7 ends in "0007" and numbers stay distinct below
     * 10000. Nicknames blocked0, blocked1, … let a row be identified by name.
     */
    private List<Integer> block(int count) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            State.User other = server.userForPhone("1390000" + String.format("%04d", i));
            other.nick_name = "blocked" + i;
            ids.add(other.user_id);
        }
        // A copy is stored, so the returned list keeps all entries after the server's list
        // shrinks; that lets subList(1, 23) serve as the expected result.
        server.blackLists.put(me.user_id, new ArrayList<>(ids));
        return ids;
    }

    /**
     * Builds the activity from the intent the black-list item actually started, so its extras
     * match real navigation.
     */
    private static BlackListActivity open() {
        GeneralSettingActivity general = GeneralSettingActivityTest.open();
        general.findViewById(R.id.item_black_list).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
    }

    @Test
    public void theListPagesInAndAnUnblockedUserLeavesIt() {
        List<Integer> ids = block(23);
        BlackListActivity activity = open();
        Async.until(() -> activity.getAdapter().getData().size() == 20);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Scrolling to the last row makes the load-more module request the next page.
        list.scrollToPosition(activity.getAdapter().getItemCount() - 1);
        Async.until(() -> activity.getAdapter().getData().size() == 23);
        Async.until(() -> activity.getAdapter().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // After the second page has loaded, the activity's page counter reads 1.
        assertEquals(1, activity.page);

        list.scrollToPosition(0);
        // The holder for position 0 exists only once the list has laid out again after scrolling
        // back.
        Async.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("blocked0", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_remove).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // the request waits 300 ms

        Async.until(() -> activity.getAdapter().getData().size() == 22);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        // The server list must hold every id except the first, in the original order.
        assertEquals(ids.subList(1, 23), server.blackLists.get(me.user_id));
    }

    @Test
    public void anEmptyListSaysSo() {
        BlackListActivity activity = open();
        // With no stored list the screen shows its empty view; the wait covers the asynchronous
        // fetch.
        Async.until(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertTrue(activity.getAdapter().getData().isEmpty());
    }
}
