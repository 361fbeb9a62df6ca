/*
 * Runs the guild screens of the mine module: the square, the creation application, my guild,
 * member and guild search, guild messages, guild data and leaving. Each screen is reached either
 * from the mine tab through fromMine or by building an ARouter route and launching the intent it
 * starts. setUp resets the backend, creates a chief and a member, and starts route recording so
 * start can assert that each navigation found its route. tearDown logs the user out. The helpers
 * seed a guild holding both users, tap a view in a list row after forcing a layout, and press the
 * positive button of the latest AlertDialog. Each test checks both the screen and the guild state
 * on the server.
 */
package com.star.cosmo.mine.ui.guild;

import static app.user.MineTabTest.fromMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.star.cosmo.mine.bean.GuildItem;
import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;
import com.star.cosmo.mine.ui.settings.GuildSearchActivity;
import guild.GuildDataFragment;
import guildui.GuildMemberFragment;
import guildui.GuildMessageFragment;
import org.robolectric.android.controller.ActivityController;

import app.userdata.UserInfoManager;
import backend.GuildState;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** The guild jobs, from their routes, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class GuildJobsTest {
    private State server;
    private State.User chief;
    private State.User member;

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        chief = server.userForPhone("13800000181");
        member = server.userForPhone("13800000182");
        // Recording starts before any navigation, so every route missed during the test is
        // collected for start to check.
        Routes.record();
    }

    @After
    public void tearDown() {
        // Logging out keeps a signed-in user from carrying over into the next test.
        UserInfoManager.Companion.getInstance().logout();
    }

    /** Opens the screen of a route, with the extras the builder adds. */
    public static <T extends Activity> T open(String path, Class<T> type, java.util.function.Consumer<com.alibaba.android.arouter.facade.Postcard> extras) {
        return start(path, type, extras).get();
    }

    public static <T extends Activity> ActivityController<T> start(String path, Class<T> type, java.util.function.Consumer<com.alibaba.android.arouter.facade.Postcard> extras) {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        // The callback adds extras such as the extraCommon guild JSON before the postcard
        // navigates. A null callback adds none.
        if (extras != null) extras.accept(card);
        card.navigation(RuntimeEnvironment.getApplication());
        // An unregistered path fails here, before the test looks for a started intent.
        assertTrue(Routes.missing().isEmpty());
        // Navigating with the application context only records the intent. The activity is then
        // built and set up from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A user in no guild: the mine tab's 我的公会 opens the square, whose 创建公会 opens the application (账号 their id, no pretty number). */
    @Test
    public void applyCreateGuildFoundsAGuildWithTheApplicantAsChief() {
        Sessions.logIn(server, chief);
        // A user in no guild lands on the square, titled with the square heading.
        GuildSqaureActivity square = fromMine(R.id.tv_guild, GuildSqaureActivity.class).get();
        assertEquals("公会广场", square.getSupportActionBar().getTitle().toString());
        square.findViewById(R.id.create).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplyCreateGuildActivity.class.getName(), intent.getComponent().getClassName());
        ApplyCreateGuildActivity activity = Robolectric.buildActivity(ApplyCreateGuildActivity.class, intent).setup().get();
        // The account field is prefilled with the user's id.
        assertEquals(String.valueOf(chief.user_id), ((EditText) activity.findViewById(R.id.accountEditText)).getText().toString());
        ((EditText) activity.findViewById(R.id.nameEditText)).setText("星光公会");
        // Submitting with a name but no contact shows the contact toast and creates no guild.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(server.guilds.guilds.isEmpty());

        ((EditText) activity.findViewById(R.id.contactEditText)).setText("wx-123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.submit).performClick();
        // A complete application finishes the screen and stores a guild named as typed, owned by
        // the applicant.
        Async.until(activity::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        GuildState.Guild guild = server.guilds.guildOf(chief.user_id);
        assertNotNull(guild);
        assertEquals("星光公会", guild.guildName);
        assertEquals(chief.user_id, guild.ownerId);
    }

    @Test
    public void aSecondGuildUnderATakenNameIsRefused() {
        // The member takes the name first, so the chief's application is refused with the
        // name-taken toast. The screen stays open and the chief gets no guild.
        server.guilds.create(member.user_id, "星光公会", System.currentTimeMillis());
        Sessions.logIn(server, chief);
        ApplyCreateGuildActivity activity = open("/module_mine/ApplyCreateGuildActivity", ApplyCreateGuildActivity.class, null);
        ((EditText) activity.findViewById(R.id.nameEditText)).setText("星光公会");
        ((EditText) activity.findViewById(R.id.contactEditText)).setText("wx-123");
        activity.findViewById(R.id.submit).performClick();
        Async.until(() -> "公会名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(null, server.guilds.guildOf(chief.user_id));
    }

    /** A guild of the chief with the member in it, as the app's guild item. */
    private String guildWithMember() {
        // Being the first guild created after the reset, it is the one the tests later read as
        // guild(1).
        GuildState.Guild g = server.guilds.create(chief.user_id, "星光公会", System.currentTimeMillis());
        g.userNumber = chief.user_id;
        g.members.put(member.user_id, System.currentTimeMillis());
        // The returned JSON is the guild item that route-opened screens receive as extraCommon.
        return GsonUtils.toJson(new GuildItem(g.guildId, g.guildName, null, g.userNumber, "一起玩", 2));
    }

    /** Taps a view of a list row, after laying the list out. */
    public static void tapInRow(RecyclerView list, int position, int viewId) {
        // The list is measured and laid out at 1080 by 1920 so RecyclerView creates view holders.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    public static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The chief's 我的公会 on the mine tab asks the server and opens My guild with it. */
    @Test
    public void myGuildListsTheMembersAndTheChiefRemovesOne() {
        guildWithMember();
        Sessions.logIn(server, chief);
        MyGuildActivity activity = fromMine(R.id.tv_guild, MyGuildActivity.class).get();
        // The two members are the chief and the member, and row 1 is the member.
        Async.until(() -> activity.guildMembers.size() == 2);
        assertEquals("星光公会", ((TextView) activity.findViewById(R.id.guildName)).getText().toString());
        assertEquals("公会成员 (2人)", ((TextView) activity.findViewById(R.id.memberTotals)).getText().toString());
        assertEquals("ID:" + chief.user_id, ((TextView) activity.findViewById(R.id.guildNumber)).getText().toString());
        assertEquals(member.user_id, activity.guildMembers.get(1).getUserId());

        // Removing row 1 and confirming shrinks the list to the chief alone and drops the member
        // on the server.
        tapInRow(activity.findViewById(R.id.recyclerview), 1, R.id.remove);
        confirm();
        Async.until(() -> activity.guildMembers.size() == 1);
        assertFalse(server.guilds.guild(1).members.containsKey(member.user_id));
    }

    @Test
    public void memberSearchFindsAMemberByNameAndRemovesThem() {
        member.nick_name = "小明";
        String item = guildWithMember();
        Sessions.logIn(server, chief);
        MyGuildActivity guild = open("/module_mine/MyGuildActivity", MyGuildActivity.class, c -> c.withString("extraCommon", item));
        Async.until(() -> guild.guildMembers.size() == 2);
        guild.findViewById(R.id.searchPanel).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuildMemberSearchActivity.class.getName(), intent.getComponent().getClassName());
        GuildMemberSearchActivity search = Robolectric.buildActivity(GuildMemberSearchActivity.class, intent).setup().get();
        // Half a second of looper time lets the search screen load both members before any
        // filtering.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, search.members.size());

        ((EditText) search.findViewById(R.id.input)).setText("小明");
        // Typing the nick name filters the list at once to the single matching member.
        assertEquals(1, search.members.size());
        tapInRow(search.findViewById(R.id.recyclerView), 0, R.id.remove);
        confirm();
        Async.until(() -> search.members.isEmpty());
        assertFalse(server.guilds.guild(1).members.containsKey(member.user_id));
    }

    @Test
    public void memberSearchKeepsItsMembersWhenTurned() {
        String item = guildWithMember();
        Sessions.logIn(server, chief);
        MyGuildActivity guild = open("/module_mine/MyGuildActivity", MyGuildActivity.class, c -> c.withString("extraCommon", item));
        Async.until(() -> guild.guildMembers.size() == 2);
        guild.findViewById(R.id.searchPanel).performClick();
        // The search screen is recreated straight after setup. It still loads both members
        // afterwards, and destroy releases it at the end.
        ActivityController<GuildMemberSearchActivity> search = Robolectric.buildActivity(GuildMemberSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, search.get().members.size());
        search.destroy();
    }

    @Test
    public void onlyTheChiefMayRemoveMembers() {
        String item = guildWithMember();
        State.User other = server.userForPhone("13800000183");
        // A third member is added with a join time of 0, so the guild lists three.
        server.guilds.guild(1).members.put(other.user_id, 0L);
        Sessions.logIn(server, member);
        MyGuildActivity activity = open("/module_mine/MyGuildActivity", MyGuildActivity.class, c -> c.withString("extraCommon", item));
        Async.until(() -> activity.guildMembers.size() == 3);
        // Signed in as a plain member, removing row 2 is refused with the chief-only toast.
        // removeMember stays null and all three rows remain.
        tapInRow(activity.findViewById(R.id.recyclerview), 2, R.id.remove);
        confirm();
        Async.until(() -> "仅会长可操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, activity.removeMember);
        assertEquals(3, activity.guildMembers.size());
    }

    @Test
    public void theSquareSearchPicksAGuildAndAppliesToJoinIt() {
        server.guilds.create(chief.user_id, "星光公会", System.currentTimeMillis());
        // Two guilds are seeded: the chief's becomes id 1 and the second becomes id 2, the one the
        // search picks.
        server.guilds.create(server.userForPhone("13800000184").user_id, "月影公会", System.currentTimeMillis());
        Sessions.logIn(server, member);
        ActivityController<GuildSqaureActivity> squareController = fromMine(R.id.tv_guild, GuildSqaureActivity.class);
        GuildSqaureActivity square = squareController.get();
        Async.until(() -> square.getAdapter().getData().size() == 2);

        square.findViewById(R.id.searchPanel).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuildSearchActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GuildSearchActivity> searchController = Robolectric.buildActivity(GuildSearchActivity.class, intent).setup();
        GuildSearchActivity search = searchController.get();
        assertEquals("选择社团", search.getSupportActionBar().getTitle().toString());
        ((EditText) search.findViewById(R.id.input)).setText("月影");
        // Typing part of the second guild's name leaves one item. Applying from its row finishes
        // the search screen.
        assertEquals(1, search.guildItems.size());
        tapInRow(search.findViewById(R.id.recyclerView), 0, R.id.apply);
        assertTrue(search.isFinishing());

        // The application is checked only after the square has paused and resumed and the search
        // screen is destroyed. It lands on guild 2 for the member, and the static selectedIndex is
        // back to -1.
        squareController.pause().resume();
        searchController.destroy();
        Async.until(() -> !server.guilds.applications.isEmpty());
        assertEquals(2, server.guilds.applications.get(0).guildId);
        assertEquals(member.user_id, server.guilds.applications.get(0).userId);
        assertEquals(-1, GuildSearchActivity.selectedIndex);
        Async.until(() -> "申请成功，请等待会长审核".equals(ShadowToast.getTextOfLatestToast()));

        // Applying again while the application waits is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 1 of the square is guild 2 again. Applying while the first application waits shows
        // the already-applied toast and keeps one application.
        tapInRow(square.findViewById(R.id.recyclerView), 1, R.id.apply);
        Async.until(() -> "已申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.guilds.applications.size());
    }

    @Test
    public void theGuildSearchKeepsItsListWhenTurned() {
        server.guilds.create(chief.user_id, "星光公会", System.currentTimeMillis());
        Sessions.logIn(server, member);
        GuildSqaureActivity square = fromMine(R.id.tv_guild, GuildSqaureActivity.class).get();
        Async.until(() -> square.getAdapter().getData().size() == 1);
        square.findViewById(R.id.searchPanel).performClick();
        ActivityController<GuildSearchActivity> search = Robolectric.buildActivity(GuildSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().recreate();
        // The recreated search screen keeps running and still filters its list.
        assertFalse(search.get().isFinishing());
        ((EditText) search.get().findViewById(R.id.input)).setText("星光");
        assertEquals(1, search.get().guildItems.size());
        search.destroy();
    }

    @Test
    public void theChiefAgreesToAnApplicationAndTheNoticeSaysSo() {
        member.nick_name = "小明";
        GuildState.Guild g = server.guilds.create(chief.user_id, "星光公会", System.currentTimeMillis());
        // The member's application to the chief's guild is the one row on the applications page.
        server.guilds.apply(g.guildId, member.user_id, System.currentTimeMillis());
        Sessions.logIn(server, chief);
        String item = GsonUtils.toJson(new GuildItem(g.guildId, g.guildName, null, chief.user_id, null, 1));
        GuildMessageActivity activity = open("/module_mine/GuildMessageActivity", GuildMessageActivity.class, c -> c.withString("extraCommon", item));
        assertEquals("公会消息", activity.getSupportActionBar().getTitle().toString());
        GuildMemberFragment applications = (GuildMemberFragment) activity.pagerAdapter.fragments.get(0);
        Async.until(() -> applications.getAdapter().getData().size() == 1);

        // Agreeing adds the member on the server. The row's status becomes 1 only after the reply
        // comes back.
        tapInRow(applications.requireView().findViewById(R.id.recyclerView), 0, R.id.agree);
        Async.until(() -> g.members.containsKey(member.user_id));
        // The row shows the answer once the server's reply is back.
        Async.until(() -> applications.getAdapter().getItem(0).getStatus() == 1);

        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        GuildMessageFragment notices = (GuildMessageFragment) activity.pagerAdapter.fragments.get(1);
        Async.until(() -> notices.isResumed() && notices.getAdapter().getData().size() == 1);
        assertEquals("小明 加入了公会", notices.getAdapter().getItem(0).getContent());
    }

    @Test
    public void guildDataShowsTodaysFigures() {
        String item = guildWithMember();
        // An extra application from a third user makes the apply count 1.
        server.guilds.apply(1, server.userForPhone("13800000185").user_id, System.currentTimeMillis());
        Sessions.logIn(server, chief);
        GuildDataActivity activity = open("/module_mine/GuildDataActivity", GuildDataActivity.class, c -> c.withString("extraCommon", item));
        assertEquals("公会数据", activity.getSupportActionBar().getTitle().toString());
        // The first fragment of the data pager has type 0. It shows two members, both counted as
        // new because both joined just now.
        GuildDataFragment fragment = ((adapter.GuildFragmentAdapter) ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager)).getAdapter()).getFragments().get(0);
        assertEquals(0, fragment.getType());
        Async.until(() -> fragment.getView() != null && "2".equals(((TextView) fragment.requireView().findViewById(R.id.memberCount)).getText().toString()));
        android.view.View today = fragment.requireView();
        assertEquals("2", ((TextView) today.findViewById(R.id.newMemberCount)).getText().toString());
        assertEquals("1", ((TextView) today.findViewById(R.id.applyCount)).getText().toString());
    }

    /** A user of the chief's guild, from the mine tab to My guild and its more icon: the fee asked, then confirmed. */
    private MyGuildActivity leave(State.User who) {
        guildWithMember();
        Sessions.logIn(server, who);
        MyGuildActivity activity = fromMine(R.id.tv_guild, MyGuildActivity.class).get();
        Async.until(() -> activity.guildMembers.size() == 2);
        activity.findViewById(R.id.more).performClick();
        // The more icon shows an AlertDialog asking for the 100-diamond leaving fee, and the
        // helper confirms it.
        Async.until(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowAlertDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("退出公会需支付100钻石，确定退出吗？", message.getText().toString());
        confirm();
        return activity;
    }

    @Test
    public void aMemberLeavesTheGuildForTheFee() {
        // 150 diamonds cover the fee: the member leaves, the screen finishes and 50 remain.
        member.diamond = 150;
        MyGuildActivity activity = leave(member);
        Async.until(activity::isFinishing);
        assertEquals("已退出公会", ShadowToast.getTextOfLatestToast());
        assertFalse(server.guilds.guild(1).members.containsKey(member.user_id));
        assertEquals(50, member.diamond);
    }

    @Test
    public void leavingIsRefusedWithTooFewDiamonds() {
        // 99 is one short of the 100 fee. Leaving is refused, the member stays and no diamonds are
        // taken.
        member.diamond = 99;
        MyGuildActivity activity = leave(member);
        Async.until(() -> "钻石不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertTrue(server.guilds.guild(1).members.containsKey(member.user_id));
        assertEquals(99, member.diamond);
    }

    @Test
    public void theChiefCannotLeave() {
        // The chief is refused for being the chief even with 1000 diamonds, and keeps both the
        // guild and the diamonds.
        chief.diamond = 1000;
        MyGuildActivity activity = leave(chief);
        Async.until(() -> "会长不能退出公会".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertEquals(chief.user_id, server.guilds.guildOf(chief.user_id).ownerId);
        assertEquals(1000, chief.diamond);
    }
}
