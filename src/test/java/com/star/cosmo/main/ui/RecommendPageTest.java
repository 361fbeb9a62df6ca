/*
 * Tests the recommend tab of the main screen against the shared test backend, which setUp resets
 * before recording routes and draining the ticker. logIn picks a user, optionally stores a
 * real-name identity for them and opens a session. open builds MainActivity, clicks the recommend
 * tab and waits for the adapter to hold its first three entries, which are header rows ahead of
 * the rooms. Row 0 carries the top-message ticker and the create-room and random-room buttons; row
 * 2 carries the footprints and the user's own room. Tests reach these controls through row, which
 * waits for the view holder at a position.
 */
package com.star.cosmo.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.RecommendPageFragment;
import app.manager.PriorityTask;
import app.manager.PriorityTaskManager;
import app.ui.binding.RefreshListBinding;
import backend.BackendServer;
import backend.MineState;
import backend.State;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.star.cosmo.common.event.FootMarkEvent;
import com.star.cosmo.home.bean.QuickMultipleEntity;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupMsg;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Sessions;
import testing.Async;
import testing.Routes;
import ui.binding.MineRealNameSettingActivityBinding;

@RunWith(AppTestRunner.class)
public class RecommendPageTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        Routes.record();
        // The ticker lives as long as the process: let a task an earlier test left showing run out.
        PriorityTaskManager.getInstance().interruptAndAdd(new PriorityTask(1L, 0, "reset", ""));
        // Advances the main looper 10 ms so the task just added is handled before the test opens
        // the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Logs the user in, certified by real name or not. */
    private void logIn(boolean certified) {
        user = server.userForPhone("13800000031");
        if (certified) server.mine.certified.put(user.user_id, new MineState.Identity("110101199003071234", "张三"));
        Sessions.logIn(server, user);
        // Drains the main looper so anything the login queued has run before a page opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecommendPageFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_home_recommend).performClick();
        RecommendPageFragment page = (RecommendPageFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_RECOMMEND);
        // Three entries is the smallest list the page shows, even with no rooms, so this waits for
        // the page's first load.
        Async.until(() -> adapter(page).getData().size() >= 3);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<QuickMultipleEntity, ?> adapter(RecommendPageFragment page) {
        return (BaseQuickAdapter<QuickMultipleEntity, ?>) ((RefreshListBinding) page.getMBinding()).rvList.getAdapter();
    }

    private static View row(RecommendPageFragment page, int position) {
        RecyclerView list = ((RefreshListBinding) page.getMBinding()).rvList;
        Async.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theRecommendPageShowsTheServersRoomsFootprintsAndTopMessage() {
        // The rooms are built with 2 and 9 as their last argument. After the three header rows,
        // the test expects "busy" first at index 3, with a title, then "quiet" at index 4.
        server.rooms.add(new State.Room(11, 1, "quiet", 2));
        server.rooms.add(new State.Room(12, 2, "busy", 9));
        server.pinTopMsg("Ann", "welcome", 60);
        logIn(true);
        RecommendPageFragment page = open();

        Async.until(() -> adapter(page).getData().size() == 5);
        List<QuickMultipleEntity> data = adapter(page).getData();
        assertEquals("busy", data.get(3).getRoom().getRoom_name());
        assertTrue(data.get(3).getWithTitle());
        assertEquals("quiet", data.get(4).getRoom().getRoom_name());
        TextView ticker = row(page, 0).findViewById(R.id.tv_top_msg);
        // The pinned message shows on the ticker as the sender, " : ", then the text.
        Async.until(() -> "Ann : welcome".equals(ticker.getText().toString()));

        // A footprint event for room 12 should add one entry to row 2's list and one child view
        // that names the room.
        EventBus.getDefault().post(new FootMarkEvent(12, "busy", null, false));
        Async.until(() -> data.get(2).getFootmarkList() != null && data.get(2).getFootmarkList().size() == 1);
        LinearLayout footmarks = row(page, 2).findViewById(R.id.ll_footmarks);
        Async.until(() -> footmarks.getChildCount() == 1);
        assertEquals("busy", ((TextView) footmarks.getChildAt(0)).getText().toString());
    }

    @Test
    public void createRoomWithoutAnOwnRoomAsksForTheCreateRoomScreen() {
        logIn(true);
        RecommendPageFragment page = open();
        row(page, 0).findViewById(R.id.tv_create_room).performClick();
        Async.until(() -> Routes.asked("/module_room/CreateRoomActivity"));
    }

    @Test
    public void createRoomWithAnOwnRoomEntersIt() {
        logIn(true);
        State.Room mine = new State.Room(21, 1, "mine", 0);
        // Owning a room turns row 2 alive with myRoomId 21. Create room then enters that room
        // instead of routing to the create form, and the server records the user as online in it.
        mine.owner_id = user.user_id;
        server.rooms.add(mine);
        RecommendPageFragment page = open();
        Async.until(() -> adapter(page).getData().get(2).getAlive());
        assertEquals(21, adapter(page).getData().get(2).getMyRoomId());

        row(page, 0).findViewById(R.id.tv_create_room).performClick();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polls for, so the test can read
        // its extras afterwards.
        Async.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(21, next[0].getIntExtra("extraRoomId", 0));
        assertTrue(mine.online.contains(user.user_id));
    }

    @Test
    public void anUnverifiedUserIsAskedForRealNameBeforeCreatingARoom() {
        logIn(false);
        RecommendPageFragment page = open();
        row(page, 0).findViewById(R.id.tv_create_room).performClick();
        Async.until(() -> page.realNameDialog != null && page.realNameDialog.getView() != null);
        DialogFragment dialog = page.realNameDialog;
        // Without an identity, create room opens a dialog with this text. Confirming it routes to
        // the real-name screen and not to the create form.
        assertEquals("创建房间需要实名认证", ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());

        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Routes.asked("/module_mine/RealNameAuthenticationActivity"));
        assertTrue(!Routes.asked("/module_room/CreateRoomActivity"));
    }

    /** Certified from the create-room prompt, the user is not asked again within the session. */
    @Test
    public void aUserCertifiedFromThePromptCreatesARoomNext() {
        logIn(false);
        RecommendPageFragment page = open();
        row(page, 0).findViewById(R.id.tv_create_room).performClick();
        Async.until(() -> page.realNameDialog != null && page.realNameDialog.getView() != null);
        DialogFragment prompt = page.realNameDialog;
        prompt.requireView().findViewById(R.id.tv_confirm).performClick();
        // The confirm click started the real-name screen; building it from that intent and
        // submitting the form certifies the user on the server.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RealNameAuthenticationActivity certify = Robolectric.buildActivity(RealNameAuthenticationActivity.class, form).setup().get();
        MineRealNameSettingActivityBinding binding = (MineRealNameSettingActivityBinding) certify.getBinding();
        binding.accountEditText.setText("李四");
        binding.idEditText1.setText("11010119900307123x");
        binding.confirm.performClick();
        Async.until(certify::isFinishing);
        assertTrue(server.mine.certified.containsKey(user.user_id));

        row(page, 0).findViewById(R.id.tv_create_room).performClick();
        Async.until(() -> Routes.asked("/module_room/CreateRoomActivity"));
        // Create room now routes straight to the form, and the dialog field still holds the same
        // instance, so no second dialog was made.
        assertSame(prompt, page.realNameDialog);
    }

    @Test
    public void randomRoomEntersARoomTheServerPicks() {
        // With a single room on the server, the random pick can only be room 31.
        server.rooms.add(new State.Room(31, 1, "only", 1));
        logIn(true);
        RecommendPageFragment page = open();
        row(page, 0).findViewById(R.id.tv_random_room).performClick();
        Intent[] next = new Intent[1];
        Async.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(31, next[0].getIntExtra("extraRoomId", 0));
        assertTrue(server.room(31).online.contains(user.user_id));
    }

    @Test
    public void worldMessagesRunOnTheTickerTwoSecondsEach() {
        logIn(true);
        RecommendPageFragment page = open();
        TextView ticker = row(page, 0).findViewById(R.id.tv_top_msg);

        // Two sticky group messages, one with a text element and one with a custom sticker
        // element, queue on the ticker. Sticky posting lets a subscriber that registers later
        // still receive them.
        EventBus.getDefault().postSticky(new GroupMsg(new V2TIMMessage("m1", "7", "Bob", null, new V2TIMTextElem("hi all"), null)));
        byte[] sticker = "{\"businessID\":\"c2c_sticker\",\"sticker\":{\"name\":\"smile\",\"thumbnail_url\":\"\"}}".getBytes(StandardCharsets.UTF_8);
        EventBus.getDefault().postSticky(new GroupMsg(new V2TIMMessage("m2", "8", "Cat", null, null, new V2TIMCustomElem(sticker))));
        // Each message stays two seconds: the first shows at once, the sticker shows as its
        // bracketed name after 2000 ms, and the ticker is blank 2000 ms after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob : hi all", ticker.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("Cat : 表情[smile]", ticker.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("", ticker.getText().toString());
        // Sticky events outlive the test, so they are removed to keep later pages from receiving
        // them again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void pullToRefreshShowsTheRoomsAgain() {
        server.rooms.add(new State.Room(11, 1, "quiet", 2));
        logIn(true);
        RecommendPageFragment page = open();
        Async.until(() -> adapter(page).getData().size() == 4);
        RefreshListBinding binding = (RefreshListBinding) page.getMBinding();
        // The spinner is set by hand as a pull would set it. The refresh action must clear it and
        // rebuild the same four entries.
        binding.srLayout.setRefreshing(true);
        page.new SwipeRefreshAction().onRefresh();
        Async.until(() -> !binding.srLayout.isRefreshing());
        Async.until(() -> adapter(page).getData().size() == 4);
        assertEquals("quiet", adapter(page).getData().get(3).getRoom().getRoom_name());
    }
}
