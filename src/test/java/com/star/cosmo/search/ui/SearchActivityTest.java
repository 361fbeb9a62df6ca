/*
 * Robolectric tests for the search screen, run against an in-process backend state. Each test
 * resets that state, logs one user in, and opens the screen through its router path. `search` then
 * types a number, taps the search text, and waits until the view model holds a new results list.
 * Rows are read from the RecyclerView after a forced layout, and the session is logged out after
 * every test.
 */
package com.star.cosmo.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.search.bean.ResultEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** J-SEARCH: users and rooms by number, following a user and entering a room from the results. */
@RunWith(AppTestRunner.class)
public class SearchActivityTest {
    private State server;
    private State.User me;
    private State.User other;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // The state comes from a shared server, so it is cleared before each test to keep rooms,
        // follows and users from leaking between tests.
        server.reset();
        me = server.userForPhone("13800000041");
        other = server.userForPhone("13800000042");
        other.nick_name = "小明";
        // The login must come before `open()`, because the screen and its requests run as this
        // user.
        Sessions.logIn(server, me);
        // Routes asked for from here on are recorded, which lets `Routes.asked` check that
        // entering a room navigated.
        Routes.record();
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /** The search screen, from the route the home header's search opens. */
    private static SearchActivity open() {
        // ARouter only starts an intent, so the activity is then built from the next started
        // intent to receive whatever that route put into it.
        ARouter.getInstance().build("/module_search/SearchActivity").navigation();
        return Robolectric.buildActivity(SearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private static List<ResultEntity> search(SearchActivity activity, String number) {
        // The old list is captured before typing, and the wait compares by reference, so even an
        // empty result or a list with the same contents ends the wait.
        List<ResultEntity> before = activity.getViewModel().results.getValue();
        activity.getBinding().editText.setText(number);
        activity.getBinding().textView.performClick();
        Async.until(() -> activity.getViewModel().results.getValue() != before);
        return activity.getViewModel().results.getValue();
    }

    private static View row(SearchActivity activity, int position) {
        RecyclerView list = activity.getBinding().recyclerView;
        // The RecyclerView creates no row views until it is measured and laid out, so without this
        // `findViewByPosition` would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aUserFoundByNumberCanBeFollowed() {
        SearchActivity activity = open();
        List<ResultEntity> found = search(activity, String.valueOf(other.user_id));
        assertEquals(1, found.size());
        // Type 1 marks a user result and type 0 a room, as the room test checks.
        assertEquals(1, found.get(0).getType());
        assertEquals("小明", ((TextView) row(activity, 0).findViewById(R.id.search_item_name)).getText().toString());

        row(activity, 0).findViewById(R.id.search_item_action).performClick();
        // The wait watches the result entry itself, so following updates that entry in place;
        // status 10 means followed.
        Async.until(() -> found.get(0).getUser().getFollow_status() == 10);
        assertTrue(server.wallweb.follows(me.user_id, other.user_id));
        assertEquals("已关注", ((TextView) row(activity, 0).findViewById(R.id.search_item_action)).getText().toString());
        // A new search shows the follow the server keeps.
        assertEquals(10, search(activity, String.valueOf(other.user_id)).get(0).getUser().getFollow_status());
    }

    @Test
    public void aUserFoundAfterARoomOfTheSameNumberIsMarkedFollowed() {
        // The room's number equals the user's id, so the search finds both, with the user second
        // at position 1.
        server.rooms.add(new State.Room(other.user_id, 1, "夜谈", 3));
        SearchActivity activity = open();
        List<ResultEntity> found = search(activity, String.valueOf(other.user_id));
        assertEquals(2, found.size());
        row(activity, 1).findViewById(R.id.search_item_action).performClick();
        Async.until(() -> server.wallweb.follows(me.user_id, other.user_id));
        // The button text changes asynchronously, so this polls instead of asserting once.
        Async.until(() -> "已关注".equals(((TextView) row(activity, 1).findViewById(R.id.search_item_action)).getText().toString()));
    }

    @Test
    public void aRoomFoundByNumberIsEntered() {
        State.Room room = new State.Room(8801, 1, "夜谈", 3);
        server.rooms.add(room);
        SearchActivity activity = open();
        List<ResultEntity> found = search(activity, "8801");
        assertEquals(1, found.size());
        assertEquals(0, found.get(0).getType());
        assertEquals("夜谈", found.get(0).getRoom().getRoom_name());

        row(activity, 0).performClick();
        Async.until(() -> Routes.asked("/module_room/RoomCommonActivity"));
        // Entering through the search result also puts the user in the room's online set on the
        // server.
        assertTrue(room.online.contains(me.user_id));
    }

    @Test
    public void aNumberNobodyHasShowsTheEmptyHint() {
        SearchActivity activity = open();
        assertTrue(search(activity, "99999").isEmpty());
        // With no results, `linearLayout` is the empty hint, and its `secondTextView` closes the
        // screen.
        assertEquals(View.VISIBLE, activity.getBinding().linearLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.getBinding().secondTextView.performClick();
        assertTrue(activity.isFinishing());
    }
}
