/*
 * Tests the main screen's square tab against the in-process backend: the recommended and followed
 * feeds, paging, likes, follows, the picture viewer, the more menu and an author's page. Each test
 * seeds the server's square state with moments by three users, opens MainActivity, taps the square
 * tab, and finds the feed fragment by its "feed" + type tag. Rows are reached through the
 * RecyclerView's view holders once they are laid out. Likes leave about a second after the last
 * tap, so tests advance the main looper's clock and then wait for the server. Where the number of
 * requests matters, the tests count them in the server's call log.
 */
package com.star.cosmo.square.ui;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.SquareState;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import app.square.MomentsAdapter;
import backend.BackendServer;
import backend.State;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.drake.statelayout.Status;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.square.data.MomentsDetails;

import java.util.HashSet;
import java.util.List;

import moments.RecommendMomentsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Screen;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class SquareTabTest {
    /**
     * Shared backend state, reset first in setUp because the same object lives across tests.
     */
    private State server;
    private State.User me;
    private State.User friend;
    private State.User stranger;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        me = server.userForPhone("13800000041");
        friend = server.userForPhone("13800000042");
        stranger = server.userForPhone("13800000043");
        // Only me is logged in. Friend and stranger exist only as authors on the server.
        Sessions.logIn(server, me);
    }

    /**
     * The square fragment holds one child feed per type, tagged "feed" followed by the type
     * number.
     */
    private static RecommendMomentsFragment feed(MainActivity main, int type) {
        SquareFragment square = (SquareFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_SQUARE);
        return (RecommendMomentsFragment) square.getChildFragmentManager().findFragmentByTag("feed" + type);
    }

    /** The 关注 title of the square tab's title strip. */
    private static android.view.View followTitle(MainActivity main) {
        android.view.ViewGroup strip = main.findViewById(R.id.fl_square_navigator);
        // The strip's first child is the navigator. Its title views are indexed like the pages, so
        // TYPE_FOLLOW finds the followed feed's title.
        android.view.View title = (android.view.View) ((navigator.CommonNavigator) strip.getChildAt(0)).getPagerTitleView(SquareFragment.TYPE_FOLLOW);
        // Asserting the text makes a mismatch between index and title fail here instead of in a
        // later wait.
        assertEquals("关注", ((TextView) title.findViewById(R.id.title)).getText().toString());
        return title;
    }

    @Test
    public void theSquareTabPagesTheRecommendedFeedAndFiltersTheFollowedOne() {
        // The stranger publishes 21 moments, then the friend publishes one. The friend's is
        // newest, so it comes first in the feed.
        for (int i = 1; i <= 21; i++) server.square.publish(stranger.user_id, "动态" + i, List.of());
        // The friend's moment gets one like from the stranger, which shows below as a thumbs-up
        // count of 1.
        server.square.publish(friend.user_id, "朋友的动态", List.of()).likes.add(stranger.user_id);
        // The follow is written straight into the server's follow map, so the followed feed should
        // hold only the friend's moment.
        server.wallweb.follows.computeIfAbsent(me.user_id, k -> new HashSet<>()).add(friend.user_id);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        RecommendMomentsFragment recommend = feed(main, SquareFragment.TYPE_RECOMMEND);
        MomentsAdapter adapter = recommend.getMomentAdapter();
        // The first page holds 20 of the 22 moments.
        Async.until(() -> adapter.getData().size() == 20);
        MomentsDetails first = adapter.getData().get(0);
        assertEquals("朋友的动态", first.getTextContent());
        assertEquals(1, first.getThumbsupCount());

        RecyclerView list = recommend.binding.recyclerView;
        Async.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Checks the bound row as well as the data: the row shows the moment text and the author's
        // nickname.
        assertEquals("朋友的动态", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content)).getText().toString());
        assertEquals(friend.nick_name, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.username)).getText().toString());

        // Scrolling to the last row makes the load-more module ask for the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The second page brings the remaining 2, making 20 + 2 = 22, after which the status reads
        // End.
        Async.until(() -> adapter.getData().size() == 22);
        Async.until(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // The oldest moment, 动态1, comes last at index 21.
        assertEquals("动态1", adapter.getData().get(21).getTextContent());

        followTitle(main).performClick();
        RecommendMomentsFragment followed = feed(main, SquareFragment.TYPE_FOLLOW);
        // Of the 22 moments, the followed feed keeps only the friend's one.
        Async.until(() -> followed.getMomentAdapter().getData().size() == 1);
        assertEquals(friend.user_id, followed.getMomentAdapter().getData().get(0).getUserId());
    }

    @Test
    public void aFollowedFeedWithNobodyFollowedShowsTheEmptyState() {
        // A moment exists, but me follows nobody, so the followed feed has nothing to list.
        server.square.publish(stranger.user_id, "动态", List.of());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        followTitle(main).performClick();
        RecommendMomentsFragment followed = feed(main, SquareFragment.TYPE_FOLLOW);
        Async.until(() -> followed.binding.stateLayout.getStatus() == Status.EMPTY);
        assertEquals(0, followed.getMomentAdapter().getData().size());
    }

    private static View row(RecommendMomentsFragment feed) {
        RecyclerView list = feed.binding.recyclerView;
        // A row's holder exists only after layout, so the helper waits for it before every lookup.
        Async.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static long calls(String path) {
        try {
            // The backend's call log lists request paths, so counting one path gives how many
            // times it was called.
            return BackendServer.shared().calls().stream().filter(path::equals).count();
        } catch (java.io.IOException e) {
            // An IOException from the call log becomes an AssertionError, so the helper can run
            // inside the polling lambdas.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aLikeGoesOutASecondAfterTheLastTapAndAFollowReachesTheServer() {
        SquareState.Moment moment = server.square.publish(stranger.user_id, "动态", List.of());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        RecommendMomentsFragment recommend = feed(main, SquareFragment.TYPE_RECOMMEND);
        MomentsAdapter adapter = recommend.getMomentAdapter();
        Async.until(() -> adapter.getData().size() == 1);
        // A stranger's moment offers the follow button.
        assertEquals(View.VISIBLE, row(recommend).findViewById(R.id.tvFollowState).getVisibility());

        // Like, take it back, like again: one request, with the last state, once the taps stop.
        long before = calls("/v1/moments/thumbsup");
        // The count is taken before the taps so that earlier calls are left out. The taps go like,
        // unlike, like, flipping the on-screen state each time and ending liked.
        for (int i = 0; i < 3; i++) row(recommend).findViewById(R.id.likePanel).performClick();
        // Local count after the third tap: 0 + 1 - 1 + 1 = 1, shown before any request is made.
        assertEquals(1, adapter.getData().get(0).getThumbsupCount());
        assertTrue(row(recommend).findViewById(R.id.likePanel).isSelected());
        // Moving the clock 1100 ms passes the one-second wait after the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Async.until(() -> moment.likes.contains(me.user_id));
        // The server records the call just after it changes the likes.
        Async.until(() -> calls("/v1/moments/thumbsup") > before);
        // Two more seconds of idle time show that no further request follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Three taps produce a single request.
        assertEquals(before + 1, calls("/v1/moments/thumbsup"));

        row(recommend).findViewById(R.id.tvFollowState).performClick();
        // The follow reaches the server's follow map, and the row's button then hides.
        Async.until(() -> server.wallweb.follows(me.user_id, stranger.user_id));
        Async.until(() -> row(recommend).findViewById(R.id.tvFollowState).getVisibility() == View.GONE);
    }

    @Test
    public void aMomentsPictureOpensInTheViewer() throws Exception {
        // The image URL points at the backend's cos path, so the row shows a picture.
        server.square.publish(stranger.user_id, "图", List.of(BackendServer.shared().baseUrl() + "cos/m.png"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        RecommendMomentsFragment recommend = feed(main, SquareFragment.TYPE_RECOMMEND);
        Async.until(() -> recommend.getMomentAdapter().getData().size() == 1);
        View picture = row(recommend).findViewById(R.id.ivImage);
        assertEquals(View.VISIBLE, picture.getVisibility());
        picture.performClick();
        // Tapping the picture opens the viewer as a dialog, which is closed once checked.
        android.app.Dialog viewer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(viewer != null && viewer.isShowing());
        viewer.dismiss();
    }

    @Test
    public void ownMomentsOfferNoFollow() {
        server.square.publish(me.user_id, "我的动态", List.of());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        RecommendMomentsFragment recommend = feed(main, SquareFragment.TYPE_RECOMMEND);
        Async.until(() -> recommend.getMomentAdapter().getData().size() == 1);
        // The feed marks the moment as mine, and the row hides its follow button.
        assertTrue(recommend.getMomentAdapter().getData().get(0).isMine());
        assertEquals(View.GONE, row(recommend).findViewById(R.id.tvFollowState).getVisibility());
    }

    @Test
    public void theMoreMenuDeletesOwnMomentsAndBlocksOtherAuthors() {
        server.square.publish(stranger.user_id, "别人的动态", List.of());
        // Mine is published last, so it is row 0 and its menu is the first one opened.
        SquareState.Moment mine = server.square.publish(me.user_id, "我的动态", List.of());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        RecommendMomentsFragment recommend = feed(main, SquareFragment.TYPE_RECOMMEND);
        MomentsAdapter adapter = recommend.getMomentAdapter();
        Async.until(() -> adapter.getData().size() == 2);

        row(recommend).findViewById(R.id.ivMore).performClick();
        // Option 0 on one's own moment deletes it on the server and drops it from the adapter.
        Screen.chooseSheetOption(0);
        Async.until(() -> adapter.getData().size() == 1);
        assertTrue(!server.square.moments.contains(mine));
        assertEquals("别人的动态", adapter.getData().get(0).getTextContent());

        // After the delete, row 0 is the stranger's moment, and option 1 of its menu blocks the
        // author.
        row(recommend).findViewById(R.id.ivMore).performClick();
        Screen.chooseSheetOption(1);
        Async.until(() -> server.blackLists.getOrDefault(me.user_id, List.of()).contains(stranger.user_id));
    }

    @Test
    public void anAuthorsPageListsOnlyTheirMomentsInItsMomentsTab() {
        // The stranger has two moments with the friend's in between, and the author's page must
        // leave the friend's one out.
        server.square.publish(stranger.user_id, "第一条", List.of());
        server.square.publish(friend.user_id, "朋友的动态", List.of());
        server.square.publish(stranger.user_id, "第二条", List.of());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        RecommendMomentsFragment recommend = feed(main, SquareFragment.TYPE_RECOMMEND);
        Async.until(() -> recommend.getMomentAdapter().getData().size() == 3);
        // Row 0 is the newest moment, the stranger's 第二条, so its avatar opens the stranger's page.
        row(recommend).findViewById(R.id.userAvatar).performClick();
        android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.star.cosmo.main.user.PersonalHomePageActivity page =
                Robolectric.buildActivity(com.star.cosmo.main.user.PersonalHomePageActivity.class, next).setup().get();
        // The tabs show (and the pager is laid out) once the user's page has loaded: a tab chosen before scrolls nowhere.
        Async.until(() -> page.userCenterData != null);

        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals("动态", tabs.getTabAt(1).getText().toString());
        // Tab 1 is the moments page of the author's pager.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The moments page is made once the pager lays it out.
        java.util.concurrent.atomic.AtomicReference<app.user.PersonalMomentsFragment> moments = new java.util.concurrent.atomic.AtomicReference<>();
        // An AtomicReference carries the fragment out of the polling lambda, which can only
        // capture effectively final locals.
        Async.until(() -> {
            // Idling inside each poll lets the pager's queued main-thread work run between checks.
            shadowOf(Looper.getMainLooper()).idle();
            // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f1"
            // is the page at position 1.
            moments.set((app.user.PersonalMomentsFragment) page.getSupportFragmentManager().findFragmentByTag("f1"));
            return moments.get() != null && moments.get().getMomentAdapter().getData().size() == 2;
        });
        // Only the stranger's two moments, newest first.
        assertEquals(List.of("第二条", "第一条"), moments.get().getMomentAdapter().getData().stream().map(MomentsDetails::getTextContent).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void likesOnTwoMomentsWithinASecondBothReachTheServer() {
        SquareState.Moment older = server.square.publish(stranger.user_id, "一", List.of());
        SquareState.Moment newer = server.square.publish(stranger.user_id, "二", List.of());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        RecommendMomentsFragment recommend = feed(main, SquareFragment.TYPE_RECOMMEND);
        Async.until(() -> recommend.getMomentAdapter().getData().size() == 2);
        RecyclerView list = recommend.binding.recyclerView;
        for (int i = 0; i < 2; i++) {
            // The index is copied because the lambda needs an effectively final value.
            int position = i;
            Async.until(() -> list.findViewHolderForAdapterPosition(position) != null);
            // Both rows are tapped before any clock time passes, so both likes are pending at
            // once.
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.likePanel).performClick();
        }
        // One 1100 ms wait covers both pending likes, and each moment's like must reach the
        // server, not just the one tapped last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Async.until(() -> older.likes.contains(me.user_id) && newer.likes.contains(me.user_id));
    }
}
