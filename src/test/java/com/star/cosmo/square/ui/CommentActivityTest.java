/*
 * Exercises the moment detail page, CommentActivity, against the in-process backend. The page is
 * reached either from the square feed's first row or directly with a hand-built moment extra. Each
 * test publishes moments on the server's square state, drives the page's bound views, and checks
 * the result both on screen and in the server's moments, likes, follows, block lists and call log.
 * Likes leave only after a delay, so tests advance the main looper's clock past a second before
 * waiting for the server. The feed path also keeps the feed fragment in a field, so a test can
 * compare the page with the feed's adapter.
 */
package com.star.cosmo.square.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.SquareState;
import backend.State;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.square.data.Comment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import moments.RecommendMomentsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Screen;
import testing.Sessions;

/** J-SQ-COMMENT: a moment's page from the square feed: its comments, adding one, a like and a follow. */
@RunWith(AppTestRunner.class)
public class CommentActivityTest {
    /**
     * Shared backend state, reset in setUp because the same object lives across tests.
     */
    private State server;
    private State.User me;
    private State.User author;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        me = server.userForPhone("13800000161");
        author = server.userForPhone("13800000162");
        // Only me is logged in. The author exists only on the server, so the page treats the
        // author's moments as someone else's.
        Sessions.logIn(server, me);
    }

    @Test
    public void aMomentOpensFromTheFeedWithItsCommentsAndIsLikedAndItsAuthorFollowed() {
        SquareState.Moment moment = server.square.publish(author.user_id, "今天天气不错", List.of());
        // Two comments, the author's first. The page lists them newest first, so the expected
        // order below is reversed.
        server.square.comment(moment, author.user_id, "第一条");
        server.square.comment(moment, me.user_id, "第二条");

        CommentActivity page = fromFeed();
        assertEquals("今天天气不错", page.mBinding.content.getText().toString());
        // The counter matches the two comments published before the page opened.
        assertEquals("2", page.mBinding.tvComment.getText().toString());
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) page.mBinding.recyclerView.getAdapter();
        // The list is filled by a request made after setup, so its size is polled rather than read
        // at once.
        Async.until(() -> comments.getData().size() == 2);
        assertEquals(List.of("第二条", "第一条"), comments.getData().stream().map(c -> ((Comment) c).getContent()).collect(Collectors.toList()));

        // The like shows at once and reaches the server through the feed a second after the tap.
        page.mBinding.likePanel.performClick();
        // The count changes on screen before any request is made.
        assertEquals("1", page.mBinding.tvLike.getText().toString());
        // Moving the clock 1100 ms passes the one-second hold on the like.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Async.until(() -> moment.likes.contains(me.user_id));
        // The feed row's like count reads 1 as well, which is why fromFeed keeps the fragment in
        // feed.
        assertEquals(1, feed.getMomentAdapter().getData().get(0).getThumbsupCount());

        page.mBinding.tvFollowState.performClick();
        Async.until(() -> server.wallweb.follows(me.user_id, author.user_id));
        // Once me follows the author, the follow button is hidden.
        Async.until(() -> page.mBinding.tvFollowState.getVisibility() == View.GONE);
    }

    /**
     * Set by fromFeed as a side effect, and null until a test calls fromFeed.
     */
    private RecommendMomentsFragment feed;

    /** The main screen's square tab, and the page of its first moment, opened from the row's comments. */
    private CommentActivity fromFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        SquareFragment square = (SquareFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_SQUARE);
        feed = (RecommendMomentsFragment) square.getChildFragmentManager().findFragmentByTag("feed" + SquareFragment.TYPE_RECOMMEND);
        // Waits for exactly one moment, so every caller publishes a single moment first.
        Async.until(() -> feed.getMomentAdapter().getData().size() == 1);
        RecyclerView rows = feed.binding.recyclerView;
        // A view holder exists only after the list lays out the row. Tapping before that would
        // fail on null.
        Async.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentPanel).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the very intent the row started, so it carries whatever extras
        // the feed put in.
        return Robolectric.buildActivity(CommentActivity.class, next).setup().get();
    }

    /** After a comment on the page, a like there still reaches the server, and so does taking it back. */
    @Test
    public void aLikeAfterACommentOnThePageIsSentAndTakenBack() {
        SquareState.Moment moment = server.square.publish(author.user_id, "点个赞", List.of());
        CommentActivity page = fromFeed();
        // A comment is sent first, and the test then checks that likes still go out after it.
        page.mBinding.etComment.setText("写得真好");
        page.mBinding.sendBtn.performClick();
        // The like taps begin only once the comment shows both in the server's list and on the
        // page's counter.
        Async.until(() -> moment.commentList.size() == 1 && "1".contentEquals(page.mBinding.tvComment.getText()));

        page.mBinding.likePanel.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Async.until(() -> moment.likes.contains(me.user_id));
        // The second tap takes the like back, and that change also leaves after a second.
        page.mBinding.likePanel.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Async.until(() -> !moment.likes.contains(me.user_id));
    }

    @Test
    public void itsMoreMenuDeletesOnesOwnMomentAndBlocksAnotherAuthor() {
        SquareState.Moment mine = server.square.publish(me.user_id, "我的动态", List.of());
        // isMine true gives the own-moment menu, whose option 0 deletes. On another author's
        // moment, option 1 blocks that author.
        CommentActivity own = open(mine, me, true);
        own.mBinding.ivMore.performClick();
        Screen.chooseSheetOption(0);
        // Deleting closes the page.
        Async.until(own::isFinishing);
        assertFalse(server.square.moments.contains(mine));

        SquareState.Moment theirs = server.square.publish(author.user_id, "别人的动态", List.of());
        CommentActivity other = open(theirs, author, false);
        other.mBinding.ivMore.performClick();
        Screen.chooseSheetOption(1);
        // The block list is keyed by the user who blocks, here me, and holds the blocked author's
        // id.
        Async.until(() -> server.blackLists.getOrDefault(me.user_id, List.of()).contains(author.user_id));
    }

    @Test
    public void aCommentAddedOnThePageIsListedAndAnEmptyOneIsRefused() throws Exception {
        SquareState.Moment moment = server.square.publish(author.user_id, "求评论", List.of());
        CommentActivity page = open(moment, author, false);
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) page.mBinding.recyclerView.getAdapter();
        page.mBinding.inputContainer.performClick();
        // Tapping the input area hands focus to the edit box.
        assertTrue(page.mBinding.etComment.hasFocus());

        page.mBinding.sendBtn.performClick();
        // An empty comment is refused with a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Lets 600 ms of main-looper time pass before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        page.mBinding.etComment.setText("写得真好");
        page.mBinding.sendBtn.performClick();
        Async.until(() -> comments.getData().size() == 1);
        assertEquals("写得真好", ((Comment) comments.getData().get(0)).getContent());
        assertEquals("1", page.mBinding.tvComment.getText().toString());
        // The comment is stored under the logged-in user, even though open() put the author's id
        // in the extra.
        assertEquals(me.user_id, moment.commentList.get(0).userId);
        // Only the second tap reached the server.
        assertEquals(1, Collections.frequency(BackendServer.shared().calls(), "/v1/moments/addComment"));
    }

    private static CommentActivity open(SquareState.Moment moment, State.User user, boolean isMine) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        // Builds the moment JSON the page reads: momentsId, userId, isMine, textContent and
        // simpleUserInfo.
        intent.putExtra("extraMomentsDetail", "{\"momentsId\":" + moment.moments_id + ",\"userId\":" + user.user_id
                + ",\"isMine\":" + isMine + ",\"textContent\":\"" + moment.text + "\",\"simpleUserInfo\":{\"userNickname\":\"a\"}}");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    @Test
    public void aMomentWithoutCommentsShowsTheEmptyState() {
        SquareState.Moment moment = server.square.publish(author.user_id, "没人评论", List.of());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        intent.putExtra("extraMomentsDetail", "{\"momentsId\":" + moment.moments_id + ",\"userId\":" + author.user_id
                + ",\"textContent\":\"没人评论\",\"simpleUserInfo\":{\"userNickname\":\"a\"}}");
        // No comments were published, so the list request comes back empty.
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // The page switches its StateLayout to EMPTY instead of showing a blank list.
        Async.until(() -> page.mBinding.stateLayout.getStatus() == com.drake.statelayout.Status.EMPTY);
    }
}
