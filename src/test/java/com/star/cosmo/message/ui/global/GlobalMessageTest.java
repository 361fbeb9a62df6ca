/*
 * Exercises the world chat channel, reached from the main screen's message tab, against the shared
 * backend state and a real IM login. setUp resets that state and creates two users. It signs the
 * first one in through Sessions and ImLoginManager and waits until the IM SDK reports that user.
 * It then idles the main looper for three seconds so a send from an earlier test no longer falls
 * inside the send interval. openWorldScreen walks main screen, message tab and world entry, then
 * builds the activity from the recorded intent. rows reads the listed texts, and shown waits for a
 * dialog fragment to be attached. tearDown logs out of IM and drains the looper.
 */
package com.star.cosmo.message.ui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.message.ui.GrabHeadlineDialog;
import app.message.ui.MessageTopDialog;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.MessagesState;
import backend.State;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.message.ui.MessageFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-MSG-WORLD, J-MSG-TOPMSG: the world channel from the message tab. */
@RunWith(AppTestRunner.class)
public class GlobalMessageTest {
    private State server;
    private State.User me;
    private State.User other;

    @Before
    public void setUp() throws Exception {
        // The one state object held by BackendServer is reset in place, not replaced.
        server = BackendServer.shared().state;
        server.reset();
        me = server.userForPhone("13800000151");
        other = server.userForPhone("13800000152");
        signIn(me);
        // The last send of an earlier test lies far back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        ImLoginManager.logout();
        // Draining the looper lets the logout's queued work run before the next test signs in.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(State.User user) {
        Sessions.logIn(server, user);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // The IM login completes asynchronously, so the wait compares the SDK's login user with
        // the user id as a string.
        Async.until(() -> String.valueOf(user.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /** Opens the world channel from the message tab of the main screen. */
    private GlobalMessageActivity openWorld() {
        return openWorldScreen().get();
    }

    private static ActivityController<GlobalMessageActivity> openWorldScreen() {
        // Each call builds a new main screen, so every openWorld yields a separate
        // GlobalMessageActivity with its own loaded state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MESSAGE);
        tab.requireView().findViewById(R.id.entry_world).performClick();
        // Robolectric records the started intent instead of launching it, so the world screen is
        // built from that intent. The assert checks that the entry targets GlobalMessageActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GlobalMessageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GlobalMessageActivity.class, next).setup();
    }

    private static List<String> rows(GlobalMessageActivity activity) {
        // Each V2TIMMessage in the adapter is turned into its shown text with the adapter's
        // companion text function, in list order.
        return activity.messageAdapter.getData().stream().map(WorldMessageAdapter.Companion::text).collect(Collectors.toList());
    }

    private static <T extends Fragment> T shown(GlobalMessageActivity activity, Class<T> type) {
        // Dialogs are attached to the fragment manager after the click, so the helper waits for
        // one of the type and returns the first match.
        Async.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void aWorldMessageIsListedForAnotherUserAndOneSentTooSoonIsRefused() {
        // A message from the other user is seeded before opening, so the list starts with exactly
        // that one row.
        server.messages.sendWorld(other, 0, "大家好", 0);
        GlobalMessageActivity world = openWorld();
        Async.until(() -> rows(world).equals(List.of("大家好")));

        world.binding.etContent.setText("你好世界");
        // A successful send appends the row with the signed-in user as sender and empties the
        // input.
        world.binding.tvSend.performClick();
        Async.until(() -> rows(world).equals(List.of("大家好", "你好世界")));
        V2TIMMessage mine = world.messageAdapter.getData().get(1);
        assertEquals(String.valueOf(me.user_id), mine.getSender());
        assertEquals("", world.binding.etContent.getText().toString());

        world.binding.etContent.setText("再来一条");
        // An immediate second send is refused with the too-fast toast, and the text stays in the
        // input.
        world.binding.tvSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不要发送的太快哦", ShadowToast.getTextOfLatestToast());
        assertEquals("再来一条", world.binding.etContent.getText().toString());

        // After switching to the other user, that user sees both messages, and the second one
        // carries the first user's nick name.
        ImLoginManager.logout();
        signIn(other);
        GlobalMessageActivity theirs = openWorld();
        Async.until(() -> rows(theirs).equals(List.of("大家好", "你好世界")));
        assertEquals(me.nick_name, theirs.messageAdapter.getData().get(1).getNickName());
    }

    @Test
    public void theHeadlineIsGrabbedForDiamondsAndRunsAsDanmakuUntilClosed() {
        MessagesState messages = server.messages;
        GlobalMessageActivity closed = openWorld();
        // The tap waits for the headline info to load, because the grab button acts on that loaded
        // value.
        Async.until(() -> closed.getMessageViewModel().grabHeadline.getValue() != null);
        closed.binding.tvGrab.performClick();
        // With the headline inactive, the tap only shows the time-window toast.
        assertEquals("抢头条时间为15~20点前10分钟", ShadowToast.getTextOfLatestToast());

        messages.headlineActive = true;
        // A minimum level of 5 refuses this user with the level toast.
        messages.headlineMinLevel = 5;
        GlobalMessageActivity tooLow = openWorld();
        Async.until(() -> tooLow.getMessageViewModel().grabHeadline.getValue() != null);
        tooLow.binding.tvGrab.performClick();
        assertEquals("等级未达到 5 级", ShadowToast.getTextOfLatestToast());

        messages.headlineMinLevel = 0;
        // 150 diamonds cover one grab. The balance ends at 50, so a grab costs 100.
        me.diamond = 150;
        GlobalMessageActivity world = openWorld();
        Async.until(() -> world.getMessageViewModel().grabHeadline.getValue() != null);
        assertEquals(View.GONE, world.binding.llDanmu.getVisibility());
        world.binding.tvGrab.performClick();
        GrabHeadlineDialog dialog = shown(world, GrabHeadlineDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.et_headline)).setText("今晚八点开播");
        dialog.requireView().findViewById(R.id.tv_grab_confirm).performClick();

        // The danmaku bar appears only after the grab succeeds. Its single item is the nick name,
        // a full-width colon and the headline text.
        Async.until(() -> world.binding.llDanmu.getVisibility() == View.VISIBLE);
        assertEquals(50, me.diamond);
        assertEquals("今晚八点开播", messages.headline.get("content"));
        List<String> danmaku = world.danmakuView.getCurrentVisibleDanmakus().getCollection().stream()
                .map(d -> d.text.toString()).collect(Collectors.toList());
        assertEquals(List.of(me.nick_name + "：今晚八点开播"), danmaku);

        // Short of diamonds for a second grab: refused, nothing charged.
        world.binding.tvGrab.performClick();
        GrabHeadlineDialog again = shown(world, GrabHeadlineDialog.class);
        ((EditText) again.requireView().findViewById(R.id.et_headline)).setText("再抢一次");
        again.requireView().findViewById(R.id.tv_grab_confirm).performClick();
        Async.until(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, me.diamond);

        // Closed for this round: the danmaku stays closed when the channel opens again.
        world.binding.ivCloseDanmu.performClick();
        assertEquals(View.GONE, world.binding.llDanmu.getVisibility());
        // A new screen waits for danmuInfo and still keeps the bar hidden, so the close outlives
        // the screen it was made on.
        GlobalMessageActivity reopened = openWorld();
        Async.until(() -> reopened.getMessageViewModel().danmuInfo.getValue() != null);
        assertEquals(View.GONE, reopened.binding.llDanmu.getVisibility());
    }

    @Test
    public void theHeadlineCanBeGrabbedAfterATurnWithItsDialogOpen() {
        server.messages.headlineActive = true;
        me.diamond = 150;
        ActivityController<GlobalMessageActivity> screen = openWorldScreen();
        Async.until(() -> screen.get().getMessageViewModel().grabHeadline.getValue() != null);
        screen.get().binding.tvGrab.performClick();
        shown(screen.get(), GrabHeadlineDialog.class);

        // The activity is recreated while the grab dialog is open. The new instance has no
        // GrabHeadlineDialog attached, yet a fresh tap still opens one and the grab reaches the
        // server.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalMessageActivity world = screen.get();
        assertTrue(world.getSupportFragmentManager().getFragments().stream().noneMatch(GrabHeadlineDialog.class::isInstance));
        Async.until(() -> world.getMessageViewModel().grabHeadline.getValue() != null);
        world.binding.tvGrab.performClick();
        GrabHeadlineDialog dialog = shown(world, GrabHeadlineDialog.class);
        ((EditText) dialog.requireView().findViewById(R.id.et_headline)).setText("转过来了");
        dialog.requireView().findViewById(R.id.tv_grab_confirm).performClick();
        Async.until(() -> server.messages.headline != null && "转过来了".equals(server.messages.headline.get("content")));
    }

    @Test
    public void aTopMessageUsesTheFreeSendThenDiamonds() {
        // 100 diamonds plus the one free chance shown in the dialog.
        me.diamond = 100;
        GlobalMessageActivity world = openWorld();
        world.binding.tvTop.performClick();
        MessageTopDialog top = shown(world, MessageTopDialog.class);
        View view = top.requireView();
        TextView diamonds = view.findViewById(R.id.tv_diamond);
        Async.until(() -> "100 充值>".equals(diamonds.getText().toString())
                && ((TextView) view.findViewById(R.id.tv_current_free)).getText().toString().equals("当前为您剩余1次免费机会"));

        // Sending with empty input is refused with the empty-content toast.
        view.findViewById(R.id.tv_send).performClick();
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());

        ((EditText) view.findViewById(R.id.ed_input)).setText("置顶一下");
        view.findViewById(R.id.tv_send).performClick();
        // The first send uses the free chance, so the balance stays at 100.
        Async.until(() -> server.topMsg != null && !top.isAdded());
        assertEquals("置顶一下", server.topMsg.get("content"));
        assertEquals(100, me.diamond);

        // The free send is used: two times at 20 diamonds each.
        world.binding.tvTop.performClick();
        MessageTopDialog paid = shown(world, MessageTopDialog.class);
        View paidView = paid.requireView();
        Async.until(() -> ((TextView) paidView.findViewById(R.id.tv_current_free)).getText().toString().equals("当前为您剩余0次免费机会")
                && "100 充值>".equals(((TextView) paidView.findViewById(R.id.tv_diamond)).getText().toString()));
        // iv_add raises the times from 1 to 2. At 20 diamonds each, the send costs 40 and leaves
        // 60.
        paidView.findViewById(R.id.iv_add).performClick();
        assertEquals(2, paid.getTimes());
        ((EditText) paidView.findViewById(R.id.ed_input)).setText("再置顶");
        paidView.findViewById(R.id.tv_send).performClick();
        Async.until(() -> "再置顶".equals(server.topMsg.get("content")));
        assertEquals(60, me.diamond);
        // With two times, end_time lies 120 after create_time, that is 60 per time.
        assertTrue(((Number) server.topMsg.get("end_time")).intValue() - ((Number) server.topMsg.get("create_time")).intValue() == 120);
    }
}
