/*
 * Tests the rank screen of voice room 61 against the in-process backend, driving it the way a user
 * does. Each test seeds the shared backend `State` with users, gifts or online members, then calls
 * `openRanks`, which enters the room and builds the rank activity from the intent that the title
 * bar's rank button starts. `list` switches the screen's pager to a page and waits for that page's
 * `RecyclerView`, and `texts` reads the rows' labels back for the asserts. Every activity
 * controller is recorded in `screens` so `tearDown` can destroy it, and the backend and
 * `RoomManager` are reset before each test so that no test sees another's rooms or gifts.
 */
package com.star.cosmo.room.ui.rank.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.gift.RoomManager;
import ranktab.GlobalRankTabFragment;
import backend.BackendServer;
import backend.RoomsetState;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class VoiceRoomRankTest {
    /**
     * Controllers of every activity a test opens, in opening order, so `tearDown` can pause, stop
     * and destroy each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private State server;
    private State.User owner;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.shared().state;
        // `BackendServer.shared()` holds one backend for all tests, so its state is cleared first.
        server.reset();
        RoomManager.getInstance().reset();
        // `userForPhone` supplies the user behind a phone number; the owner's user id becomes the
        // room's `owner_id` below.
        owner = server.userForPhone("13800000151");
        owner.nick_name = "Host";
        State.Room room = new State.Room(61, 1, "Rank Night", 1);
        room.owner_id = owner.user_id;
        server.rooms.add(room);
    }

    @After
    public void tearDown() {
        // Every screen a test opened is taken down, so no activity outlives its test.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        RoomManager.getInstance().reset();
        // The listener is cleared as well as reset, so the next test does not keep a hook into
        // this test's room screen.
        RoomManager.getInstance().roomListener = null;
    }

    /** The user gives gifts in room 61 to the owner, through the backend as the gift panel does. */
    private void give(State.User from, int giftId, int count) throws IOException {
        // The overload always uses room 61 and makes the owner the receiver, so the owner's charm
        // total is the sum of every gift given here.
        give(server, 61, from, owner, giftId, count);
    }

    /** The user gives gifts in the room to another, through the backend as the gift panel does. */
    public static void give(State server, int roomId, State.User from, State.User to, int giftId, int count) throws IOException {
        // The JSON names one receiver in `seat_list`, with the user id quoted as a string, and
        // sends `is_bag` 0.
        String body = "{\"gift_id\":" + giftId + ",\"room_id\":" + roomId + ",\"gift_number\":" + count + ",\"is_bag\":0,"
                + "\"seat_list\":[{\"userId\":\"" + to.user_id + "\"}]}";
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + "v1/gift/reward").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // The request is authenticated as the giver by a fresh backend session token for that
        // user.
        http.setRequestProperty("cosmo-token", server.newSession(from));
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The reply body is read before the status check so that it can serve as the assertion
        // message when the status is not 200.
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(reply, 200, http.getResponseCode());
    }

    private State.User guest(String phone, String name) {
        State.User user = server.userForPhone(phone);
        user.nick_name = name;
        // Each guest gets 1000 diamonds, which covers the gifts given in these tests (at most 520
        // per call).
        user.diamond = 1000;
        return user;
    }

    /**
     * Only rows attached to the list are read, in child order, so a row that is not laid out is
     * not counted.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The owner enters room 61 and opens its ranks from the room's title bar. */
    private VoiceRoomRankActivity openRanks() {
        return openRanks(owner);
    }

    /** The user enters room 61 and opens its ranks from the room's title bar. */
    private VoiceRoomRankActivity openRanks(State.User user) {
        // The user must be logged in before the room activity starts, because the room is entered
        // under that session.
        Sessions.logIn(server, user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", 61);
        ActivityController<RoomCommonActivity> room = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        screens.add(room);
        // Entering finishes asynchronously, so the test waits until `RoomManager` is in room 61
        // and the rank button exists.
        Async.until(() -> RoomManager.getInstance().state.roomId == 61 && room.get().findViewById(R.id.ll_rank) != null);

        // Intents queued earlier are dropped, so the next started activity can only come from the
        // rank button's click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        room.get().findViewById(R.id.ll_rank).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceRoomRankActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the rank screen is built from
        // the intent the click produced.
        ActivityController<VoiceRoomRankActivity> controller = Robolectric.buildActivity(VoiceRoomRankActivity.class, next).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The list of the screen's page at the position, once it is shown. */
    private static RecyclerView list(VoiceRoomRankActivity screen, int position) {
        // The page is switched without smooth scrolling so its fragment is created straight away.
        screen.pager.setCurrentItem(position, false);
        Fragment[] page = new Fragment[1];
        // ViewPager2's `FragmentStateAdapter` tags each page fragment "f" plus its item id, which
        // by default is the position. The one-element array lets the lambda hand back the fragment
        // it found.
        Async.until(() -> (page[0] = screen.getSupportFragmentManager().findFragmentByTag("f" + position)) != null && page[0].getView() != null);
        return page[0].getView().findViewById(R.id.rv_list);
    }

    /** Two guests give the owner gifts in the room; the owner opens the rank from the title bar and sees them ranked. */
    @Test
    public void theGiversOfTheRoomRankedOnTheOwnersRankScreen() throws IOException {
        give(guest("13800000152", "Ann"), 1, 10);
        give(guest("13800000153", "Ben"), 2, 1);
        VoiceRoomRankActivity screen = openRanks();
        // The owner's rank screen has eight pages; compare the guest's two pages in
        // `aGuestSeesTheLoveAndWealthPagesOnly`.
        assertEquals(8, screen.pager.getAdapter().getItemCount());

        // 贡献榜 (contribution), today: Ben's rocket (520) above Ann's ten roses (10).
        RecyclerView list = list(screen, 1);
        // Both givers must be laid out before reading, or `texts` would see fewer rows.
        Async.until(() -> list.getChildCount() == 2);
        assertEquals(List.of("Ben", "Ann"), texts(list, R.id.tv_name));
        assertEquals(List.of("520", "10"), texts(list, R.id.tv_time));

        // 魅力榜 (charm): the owner received both.
        RecyclerView charm = list(screen, 2);
        Async.until(() -> charm.getChildCount() == 1);
        assertEquals(List.of("Host"), texts(charm, R.id.tv_name));
        // 530 is 520 from Ben plus 10 from Ann, both received by the owner.
        assertEquals(List.of("530"), texts(charm, R.id.tv_time));
    }

    /** The online page lists 20 users a page; the list's end loads the next page (DeferredActionRunnable). */
    @Test
    public void theOnlinePageLoadsTheNextUsersAtItsEnd() {
        State.Room room = server.room(61);
        for (int i = 0; i < 24; i++) {
            // The phone numbers run from 13800003100 to 13800003123, so each of the 24 guests is a
            // distinct user in the room's online set.
            room.online.add(guest("1380000" + (3100 + i), "Guest" + i).user_id);
        }
        VoiceRoomRankActivity screen = openRanks();
        RecyclerView online = list(screen, 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) online.getAdapter();
        // The first page loads 20 of the 24 users; the wait accepts more in case a later page has
        // already arrived.
        Async.until(() -> adapter.getData().size() >= 20);

        // The list is laid out 20000 pixels tall, enough to bind every row and the adapter's
        // load-more view at the end, which is what requests the next page.
        online.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        online.layout(0, 0, 1000, 20000);
        // `End` means the load-more module found no further page.
        Async.until(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The count is compared with the online set rather than with 24, because entering the room
        // can add the owner to that set.
        assertEquals(room.online.size(), adapter.getData().size());
        assertTrue(adapter.getData().size() > 20);
    }

    /** The owner kicks a user out from the online page; the ban page lists her, and a tap lifts the kick-out. */
    @Test
    public void aUserKickedOutFromTheOnlinePageIsUnbannedOnTheBanPage() throws IOException {
        State.User ann = guest("13800000152", "Ann");
        State.Room room = server.room(61);
        room.online.add(ann.user_id);
        // The online count is raised together with the online set, so the two stay consistent for
        // the page.
        room.online_num++;
        VoiceRoomRankActivity screen = openRanks();

        RecyclerView online = list(screen, 0);
        Async.until(() -> texts(online, R.id.tv_name).contains("Ann"));
        // The row index is taken from the laid-out labels, so it matches the child view whose
        // kick-out button is tapped.
        int row = texts(online, R.id.tv_name).indexOf("Ann");
        int before = online.getAdapter().getItemCount();
        online.getChildAt(row).findViewById(R.id.tv_kick_out).performClick();
        // A successful kick-out shrinks the online list by exactly one row, and the backend drops
        // Ann from the room's online set.
        Async.until(() -> online.getAdapter().getItemCount() == before - 1);
        assertEquals(false, room.online.contains(ann.user_id));

        // Page 6 of the owner's screen lists the users kicked out of the room.
        RecyclerView banned = list(screen, 6);
        Async.until(() -> banned.getChildCount() == 1);
        assertEquals(List.of("Ann"), texts(banned, R.id.tv_name));
        banned.getChildAt(0).performClick();
        // The unban must clear both the ban page and the backend's kick-out list for room 61.
        Async.until(() -> banned.getChildCount() == 0 && server.giftsArea.kickedOut(61).isEmpty());
    }

    /** A guest of the room gets the love and wealth pages only: the room's love gifts, then the givers. */
    @Test
    public void aGuestSeesTheLoveAndWealthPagesOnly() {
        State.User ann = guest("13800000152", "Ann");
        State.User ben = guest("13800000153", "Ben");
        // Gift records take their time in epoch seconds, so both records fall within today.
        long now = System.currentTimeMillis() / 1000;
        // Only Ann's record carries the picture and the true flag, and the love page lists only
        // her, so Ben's 300 stays off it.
        server.roomset.recordGift(new RoomsetState.GiftRecord(ann.user_id, owner.user_id, 61, 500, "heart.png", true, now));
        server.roomset.recordGift(new RoomsetState.GiftRecord(ben.user_id, owner.user_id, 61, 300, null, false, now));
        // Ben opens the screen as a guest, not as the owner.
        VoiceRoomRankActivity screen = openRanks(ben);
        assertEquals(2, screen.pager.getAdapter().getItemCount());

        // 恩爱榜: Ann's love gift to the owner.
        RecyclerView loves = list(screen, 0);
        Async.until(() -> loves.getChildCount() == 1);
        assertEquals(List.of("Ann"), texts(loves, R.id.tv_name));

        // 财富榜: Ann (500) above Ben (300).
        list(screen, 1);
        // The wealth page's top three names are read from its binding rather than from its list.
        GlobalRankTabFragment<?> wealth = (GlobalRankTabFragment<?>) screen.getSupportFragmentManager().findFragmentByTag("f1");
        Async.until(() -> {
            List<String> top = new ArrayList<>();
            for (TextView t : wealth.binding.getTvTop()) top.add(t.getText().toString());
            // Only two users gave gifts, so the third top slot stays empty.
            return top.equals(List.of("Ann", "Ben", ""));
        });
    }

    /** On the love page a guest picks the period: yesterday's holds none of today's love gifts. */
    @Test
    public void aGuestPicksTheLovePagesPeriod() {
        State.User ann = guest("13800000152", "Ann");
        server.roomset.recordGift(new RoomsetState.GiftRecord(ann.user_id, owner.user_id, 61, 500, "heart.png", true, System.currentTimeMillis() / 1000));
        VoiceRoomRankActivity screen = openRanks(ann);
        RecyclerView loves = list(screen, 0);
        Async.until(() -> loves.getChildCount() == 1);
        // The period selector is on the love page's own view and must be visible to a guest.
        TextView period = screen.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tv_select);
        assertEquals(View.VISIBLE, period.getVisibility());

        period.performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The period picker is the newest view added to the activity's content, so it is the last
        // child there.
        ViewGroup periods = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.ll_period);
        // The option at index 3 is the one that sets the period label to 昨日.
        periods.getChildAt(3).performClick();
        assertEquals("昨日", period.getText().toString());
        // Ann's gift was recorded today, so once the period changes the list empties.
        Async.until(() -> loves.getChildCount() == 0);
    }
}
