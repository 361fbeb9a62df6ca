/*
 * Tests the personal home page, opened through its ARouter route, against the in-process backend.
 * open() routes with a user id, builds the activity from the started intent and waits until the
 * page's user data has loaded. The tests cover following and unfollowing another user, including a
 * refusal from the server. They also cover blocking and unblocking from the more menu, opening the
 * room the user is in, the edit entry on one's own page, and the picture viewer. Each test checks
 * the screen against the server's follow, black-list and room state.
 */
package com.star.cosmo.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.Banner;
import ui.ActionSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.List;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Screen;
import testing.Sessions;

/** J-PERSONAL-HOME: one's own and another user's home page: following, blocking, their room. */
@RunWith(AppTestRunner.class)
public class PersonalHomePageActivityTest {
    private State server;
    private State.User me;
    private State.User other;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // Resets the server and signs this user into the app; the other user is the one whose page
        // is visited.
        me = Sessions.resetAndLogIn(server, "13800000171");
        other = server.userForPhone("13800000172");
        other.nick_name = "小鹿";
        other.sex = 2;
        other.signature = "今天也要开心";
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /**
     * Shared with other tests in the package; the user id travels as the "extraCommon" int extra.
     */
    static PersonalHomePageActivity open(int userId) {
        ARouter.getInstance().build("/module_main/PersonalHomePageActivity").withInt("extraCommon", userId)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), intent.getComponent().getClassName());
        PersonalHomePageActivity activity = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        // The page fills its views once userCenterData arrives from the server, so assertions on
        // those views must wait for it.
        Async.until(() -> activity.userCenterData != null);
        return activity;
    }

    @Test
    public void anotherUsersPageIsFollowedAndUnfollowed() {
        PersonalHomePageActivity activity = open(other.user_id);
        assertTrue(Screen.texts(activity).contains("今天也要开心"));
        assertEquals("ID:" + other.user_id, ((TextView) activity.findViewById(R.id.prettyNumLabel)).getText().toString());
        // The edit icon is hidden on another user's page; on one's own page it shows and the
        // follow button hides.
        assertEquals(View.GONE, activity.findViewById(R.id.imageView).getVisibility());
        assertEquals("关注", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        activity.findViewById(R.id.imageA).performClick();
        // Following is asynchronous; the wait ends when the page's own data flips to followed,
        // after which the server set is checked.
        Async.until(() -> activity.getUserCenterData().isAttention());
        assertTrue(server.wallweb.follows(me.user_id, other.user_id));
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        // The counts belong to the visited user: one fan (the follow just made) and nobody they
        // follow.
        assertEquals("粉丝 1 · 关注 0", ((TextView) activity.findViewById(R.id.label)).getText().toString());

        activity.findViewById(R.id.imageA).performClick();
        Async.until(() -> !activity.getUserCenterData().isAttention());
        assertFalse(server.wallweb.follows(me.user_id, other.user_id));
    }

    @Test
    public void aRefusedUnfollowLeavesTheFollowAsItWas() {
        // Seeds the follow directly in the server's map so the page opens already showing
        // followed.
        server.wallweb.follows.computeIfAbsent(me.user_id, k -> new LinkedHashSet<>()).add(other.user_id);
        PersonalHomePageActivity activity = open(other.user_id);
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        // Unfollowed elsewhere meanwhile: the server refuses this unfollow.
        server.wallweb.follows.get(me.user_id).clear();
        activity.findViewById(R.id.imageA).performClick();
        // The server's refusal arrives as a toast; the page must keep its followed state and label
        // rather than flipping early.
        Async.until(() -> "未关注".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.getUserCenterData().isAttention());
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void theMoreMenuBlocksAndUnblocksTheUser() {
        PersonalHomePageActivity activity = open(other.user_id);
        View more = activity.findViewById(R.id.image);
        // The first tap learns whether the user is blocked; the menu comes with the next one.
        more.performClick();
        // blacklisted stays null until the first tap's lookup answers; a Boolean is used so
        // unknown can be told apart from false.
        Async.until(() -> activity.blacklisted != null);
        assertFalse(activity.blacklisted);

        more.performClick();
        // The menu offers block while the user is not blocked, and unblock once they are.
        tap(ShadowDialog.getLatestDialog(), "拉黑");
        Async.until(() -> Boolean.TRUE.equals(activity.blacklisted));
        // Blocking adds exactly the other user's id to my black list on the server.
        assertEquals(List.of(other.user_id), server.blackLists.get(me.user_id));

        more.performClick();
        tap(ShadowDialog.getLatestDialog(), "解除拉黑");
        Async.until(() -> Boolean.FALSE.equals(activity.blacklisted));
        assertTrue(server.blackLists.get(me.user_id).isEmpty());
    }

    /** Taps the row of the dialog that shows [text]. */
    private static void tap(Dialog dialog, String text) {
        // The menu must be the app's ActionSheetDialog; its rows are found by their shown text.
        assertTrue(dialog instanceof ActionSheetDialog);
        View row = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no row " + text, row != null);
        row.performClick();
    }

    /**
     * Depth-first search of the view tree: the first TextView, in child order, whose text equals
     * the given string, or null if none matches. contentEquals compares against the CharSequence,
     * so styled text still matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theRoomTheUserIsInOpensFromTheirPage() {
        // A room with the other user listed online makes the page show the room frame.
        State.Room room = new State.Room(9301, 1, "夜聊", 1);
        room.online.add(other.user_id);
        server.rooms.add(room);
        PersonalHomePageActivity activity = open(other.user_id);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame).getVisibility());
        // Clears earlier starts so the wait below sees only the start caused by tapping the frame.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.frame).performClick();
        Async.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.star.cosmo.room.ui.roombase.RoomCommonActivity", next.getComponent().getClassName());
        // The room screen receives the room's id, 9301, as "extraRoomId".
        assertEquals(9301, next.getIntExtra("extraRoomId", 0));
    }

    @Test
    public void onesOwnPageOffersEditingInsteadOfFollowing() {
        PersonalHomePageActivity activity = open(me.user_id);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imageA).getVisibility());
        // Starts recording routes before the tap, so asked() sees the navigation the edit icon
        // makes.
        Routes.record();
        activity.findViewById(R.id.imageView).performClick();
        Async.until(() -> Routes.asked("/module_mine/EditPersonalProfileActivity"));
    }

    @Test
    public void theAvatarAndAnAlbumPictureOpenInTheViewer() throws Exception {
        // Pictures point at the backend's own base URL so loading them stays local.
        other.avatar = BackendServer.shared().baseUrl() + "cos/avatar.png";
        other.albums.add(BackendServer.shared().baseUrl() + "cos/a.png");
        other.albums.add(BackendServer.shared().baseUrl() + "cos/b.png");
        PersonalHomePageActivity activity = open(other.user_id);
        activity.findViewById(R.id.avatarPanel).performClick();
        Dialog avatar = ShadowDialog.getLatestDialog();
        assertTrue(avatar.isShowing());
        avatar.dismiss();

        Banner banner = activity.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // A RecyclerView creates no view holders before a layout pass, so the banner's inner list
        // is measured and laid out by hand before the current page is looked up.
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 1000);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        Dialog album = ShadowDialog.getLatestDialog();
        // The album picture must open its own dialog, different from the avatar's dismissed one.
        assertTrue(album != avatar && album.isShowing());
    }
}
