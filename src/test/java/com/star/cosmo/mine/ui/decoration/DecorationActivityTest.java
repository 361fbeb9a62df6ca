/*
 * Robolectric tests of the decoration shop, reached from the Mine tab, run against the in-process
 * backend state that the test also reads. Setup resets the shared state, gives one user 150
 * diamonds and logs that user in. open() reaches the shop by real taps and rebuilds it from the
 * captured intent, and buyFirst() taps the first item and confirms the dialog. The single test
 * buys the 100-diamond frame once, leaving 50, then tries again and expects a refusal with nothing
 * changed.
 */
package com.star.cosmo.mine.ui.decoration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfirmDialog;
import app.user.UserFragment;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.main.ui.MainActivity;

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

/** J-DECORATION: the decoration shop from the Mine tab: a frame is bought with diamonds, and refused when they run short. */
@RunWith(AppTestRunner.class)
public class DecorationActivityTest {
    private State server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // The backend state is shared across tests, so it is reset before the user is created;
        // otherwise diamonds and backpack entries from another test would carry over.
        server.reset();
        me = server.userForPhone("13800000201");
        // 150 pays for one 100-diamond frame but not two: 150 - 100 = 50, which is below the price
        // for the second attempt.
        me.diamond = 150;
        Sessions.logIn(server, me);
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
        // Logging out can post work to the main thread, so the looper is drained before the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DecorationActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        UserFragment mine = (UserFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
        // Earlier started intents are cleared so that getNextStartedActivity below returns the one
        // fired by the decoration tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mine.requireView().findViewById(R.id.tv_decoration).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DecorationActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the shop the extras the Mine tab sent.
        return Robolectric.buildActivity(DecorationActivity.class, intent).setup().get();
    }

    private static void buyFirst(DecorationActivity activity, RecyclerView frames) {
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        frames.measure(0, 0);
        frames.layout(0, 0, 1000, 1000);
        frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buyPanel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        // The confirm dialog may sit directly in the activity or in a child manager of one of its
        // fragments, so both levels are searched; if neither holds it, confirm stays null and
        // requireView throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof ConfirmDialog) confirm = (DialogFragment) child;
            }
            if (f instanceof ConfirmDialog) confirm = (DialogFragment) f;
        }
        View content = confirm.requireView();
        assertEquals("确定花费100钻石购买星光头像框吗？", ((TextView) content.findViewById(R.id.tv_content)).getText().toString());
        content.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFrameIsBoughtAndTooFewDiamondsAreRefused() {
        DecorationActivity activity = open();
        RecyclerView frames = activity.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        // The frame list loads asynchronously, so the test waits for at least one row before
        // reading it.
        Async.until(() -> frames.getAdapter().getItemCount() >= 1);
        frames.measure(0, 0);
        frames.layout(0, 0, 1000, 1000);
        assertEquals("星光头像框", ((TextView) frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goodsName)).getText().toString());

        buyFirst(activity, frames);
        Async.until(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, me.diamond);
        // The first backpack entry must be the frame with goods_id 101.
        assertEquals(101, server.backpacks.get(me.user_id).get(0).get("goods_id"));

        buyFirst(activity, frames);
        Async.until(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, me.diamond);
        // The refused purchase adds no second backpack entry.
        assertEquals(1, server.backpacks.get(me.user_id).size());
    }
}
