/*
 * Drives the intimate-relation screens through the app's routes against the in-process backend,
 * with four relations seeded between me and four friends. The list screen lets at most three
 * relations be shown on the profile. From a relation's detail, or from RelationActivity reached
 * via a friend's home page, a relation can be ended by application or by force for a diamond
 * price. The server's relation records and my diamond balance are read directly after each action.
 * Routes are recorded from setUp onward so opened paths can be checked.
 */
package com.star.cosmo.main.user;

import static app.user.MineTabTest.fromMine;
import static com.star.cosmo.mine.ui.guild.GuildJobsTest.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.RelationState;
import backend.State;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** The intimate relation jobs, from their routes, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class RelationJobsTest {
    private State server;
    private State.User me;
    /**
     * Four friends, one per seeded relation, indexed as the list's rows.
     */
    private final State.User[] friends = new State.User[4];

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        me = server.userForPhone("13800000191");
        long now = System.currentTimeMillis();
        // Relation kinds per friend; the third friend's relation is kind 3, the one ended by force
        // below.
        int[] kinds = {1, 2, 3, 5};
        for (int i = 0; i < friends.length; i++) {
            friends[i] = server.userForPhone("1380000019" + (i + 2));
            // Intimacy grows with the index: 100, 200, 300 and 400, all timestamped with the same
            // moment.
            server.relations.relate(me.user_id, friends[i].user_id, kinds[i], 100 * (i + 1), now);
        }
        Routes.record();
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /**
     * Counts relations the first party, me, has chosen to show; the server caps this at three.
     */
    private int shown() {
        int n = 0;
        for (RelationState.Relation r : server.relations.relations) if (r.shownByA) n++;
        return n;
    }

    @Test
    public void threeRelationsAreShownAndAFourthIsRefused() throws Exception {
        BackendServer backend = BackendServer.shared();
        Sessions.logIn(server, me);
        MyRelationshipActivity activity = fromMine(R.id.tv_intimacy, MyRelationshipActivity.class).get();
        // All four seeded relations must be listed before any row is tapped.
        Async.until(() -> activity.adapter.getData().size() == 4);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int i = 0; i < 3; i++) {
            int expected = i + 1;
            tapInRow(list, i, R.id.check);
            // Row i becomes shown on the server and in the list; expected is a fresh local because
            // the lambda needs an effectively final value.
            Async.until(() -> shown() == expected && activity.adapter.getData().get(expected - 1).getStatus() == 1);
            // The list reloads after each save; the next tap waits for that reload to land.
            Async.until(() -> Collections.frequency(backend.calls(), "/v1/user/get_self_intimacy_list") == expected + 1);
            backend.awaitIdle(150, 5000);
            Async.until(() -> activity.adapter.getData().get(expected - 1).getStatus() == 1);
        }
        tapInRow(list, 3, R.id.check);
        // The fourth show is refused locally with the toast, the row stays at status 0 and the
        // server still counts three.
        assertEquals("亲密关系最多选择3个展示，请取消其他选择", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.adapter.getData().get(3).getStatus());
        assertEquals(3, shown());

        // Taking one back shows two.
        tapInRow(list, 0, R.id.check);
        Async.until(() -> shown() == 2);
        assertTrue(!server.relations.relations.get(0).shownByA);
    }

    /** From my relations' list, the detail of the relation in the row, and its action's option. */
    private RelationshipDetailActivity endFromDetail(int row, int option) {
        Sessions.logIn(server, me);
        MyRelationshipActivity list = fromMine(R.id.tv_intimacy, MyRelationshipActivity.class).get();
        Async.until(() -> list.adapter.getData().size() == 4);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        tapInRow(rows, row, R.id.nickname);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RelationshipDetailActivity.class.getName(), intent.getComponent().getClassName());
        RelationshipDetailActivity detail = Robolectric.buildActivity(RelationshipDetailActivity.class, intent).setup().get();
        // The detail must carry the friend of the tapped row.
        assertEquals(friends[row].user_id, detail.getRelationUserId());
        return choose(detail, option);
    }

    /** The detail's action (解除关系), its option, and yes in the confirm. */
    private static RelationshipDetailActivity choose(RelationshipDetailActivity detail, int option) {
        detail.findViewById(R.id.followText).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Option 0 asks for the end by application; option 1 ends by force for diamonds.
        options.getListView().performItemClick(null, option, option);
        // The confirm is a DialogFragment added under the tag "dialog"; it appears asynchronously,
        // so the test waits for it.
        Async.until(() -> detail.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return detail;
    }

    @Test
    public void aRelationIsEndedByApplication() {
        RelationshipDetailActivity detail = endFromDetail(1, 0);
        TextView status = detail.findViewById(R.id.statusText);
        Async.until(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("申请解除", status.getText().toString());
        RelationState.Relation r = server.relations.find(me.user_id, friends[1].user_id, 2);
        // An application leaves the relation in place with me as the remove applicant, and the
        // detail shows the pending status.
        assertEquals(me.user_id, r.removeApplicant);
    }

    @Test
    public void aRelationIsEndedByForceForItsPrice() {
        me.diamond = 1000;
        RelationshipDetailActivity detail = endFromDetail(2, 1);
        Async.until(detail::isFinishing);
        assertEquals("申请成功,已解除关系", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.relations.find(me.user_id, friends[2].user_id, 3));
        // The default force price is 520 diamonds: 1000 - 520 = 480.
        assertEquals(480, me.diamond);
    }

    /** A force-end without the diamonds shows the server's refusal and the relation stays; with them it ends. */
    @Test
    public void withoutTheDiamondsTheRelationStaysAndTheRefusalShows() {
        // The price is raised to 333 so that 120 diamonds fall short.
        server.relations.forceRemovePrice = 333;
        me.diamond = 120;
        RelationshipDetailActivity detail = endFromDetail(2, 1);
        Async.until(() -> "钻石不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail.isFinishing());
        assertTrue(server.relations.find(me.user_id, friends[2].user_id, 3) != null);
        // The refused force-end leaves the detail open, the relation in place and the balance
        // untouched.
        assertEquals(120, me.diamond);

        me.diamond = 1000;
        // The same detail can try again; with 1000 diamonds the end costs 333, leaving 667.
        choose(detail, 1);
        Async.until(detail::isFinishing);
        assertEquals(null, server.relations.find(me.user_id, friends[2].user_id, 3));
        assertEquals(667, me.diamond);
    }
    /** RelationActivity with friends[0], from TA的关系 on their home page; its removal dialog open after the confirm. */
    private RelationActivity removeFromRelationActivity() {
        // Marks the relation as shown by the friend too, so it appears from their home page.
        server.relations.find(me.user_id, friends[0].user_id, 1).shownByB = true;
        friends[0].nick_name = "TA";
        Sessions.logIn(server, me);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("extraCommon", friends[0].user_id);
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, home).setup().get();
        Async.until(() -> page.userCenterData != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.findViewById(R.id.relationEntry).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RelationActivity.class.getName(), intent.getComponent().getClassName());
        RelationActivity activity = Robolectric.buildActivity(RelationActivity.class, intent).setup().get();
        assertEquals("TA", ((TextView) activity.findViewById(R.id.nameText)).getText().toString());
        TextView count = activity.findViewById(R.id.countText);
        // The count line and the list both wait for the one relation with this friend.
        Async.until(() -> "你们有1段关系".equals(count.getText().toString()) && activity.adapter.getData().size() == 1);
        activity.findViewById(R.id.descText).performClick();
        // Idles so the confirm fragment tagged "confirm" is attached before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirm");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after yes so the removal dialog is the latest dialog when the caller reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void relationActivityEndsARelationWithThatUserByForce() {
        me.diamond = 1000;
        RelationActivity activity = removeFromRelationActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

        TextView count = activity.findViewById(R.id.countText);
        // After the end both the count and the list drop to zero, and the remove entry hides.
        Async.until(() -> "你们有0段关系".equals(count.getText().toString()) && activity.adapter.getData().isEmpty());
        assertEquals(null, server.relations.find(me.user_id, friends[0].user_id, 1));
        assertEquals(480, me.diamond);
        assertEquals(View.GONE, activity.findViewById(R.id.descText).getVisibility());
    }

    @Test
    public void relationActivityAsksByApplicationAndIsRefusedAForceWithoutDiamonds() {
        // No balance is set here, so the force-end is refused with the shortage toast and no
        // application is recorded.
        removeFromRelationActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Async.until(() -> "钻石不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // r is the server's own record; the later wait reads the same object, so it sees the
        // server's update.
        RelationState.Relation r = server.relations.find(me.user_id, friends[0].user_id, 1);
        assertEquals(0, r.removeApplicant);

        RelationActivity again = removeFromRelationActivity();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Async.until(() -> r.removeApplicant == me.user_id);
        Async.until(() -> "已申请解除，等待对方确认".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, again.findViewById(R.id.descText).getVisibility());
    }
}
