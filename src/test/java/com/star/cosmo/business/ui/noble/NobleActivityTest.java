/*
 * Tests the noble screen: the seven ranks load into tabs, the user buys one with diamonds, and the
 * screen loads the user's grade again afterwards. Each test starts from a reset server with a
 * logged-in user and a chosen diamond balance. The result is read both from the server's noble
 * record and from the screen's button text. A purchase with too few diamonds is refused, still
 * reloads the grade, and leaves level and balance unchanged.
 */
package com.star.cosmo.business.ui.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import backend.WallwebState;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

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

/** J-NOBLE: the noble ranks with the user's own, and buying a rank with diamonds. */
@RunWith(AppTestRunner.class)
public class NobleActivityTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = Sessions.resetAndLogIn(server, "13800000061");
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    private static NobleActivity open() {
        ARouter.getInstance().build("/module_business/NobleActivity").navigation(RuntimeEnvironment.getApplication());
        NobleActivity activity = Robolectric.buildActivity(NobleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Waits until the item at index 6, the last of the seven tabs, has loaded.
        Async.until(() -> activity.nobleItems.get(6).getItem() != null);
        return activity;
    }

    /**
     * Selecting a tab picks the rank, and the open-now button buys the selected one.
     */
    private static void buyRank(NobleActivity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(7, tabs.getTabCount());
        tabs.getTabAt(index).select();
        activity.findViewById(R.id.ff_open_now).performClick();
    }

    @Test
    public void aRankIsBoughtWithDiamondsAndTheScreenOffersRenewal() {
        user.diamond = 5000;
        NobleActivity activity = open();
        assertEquals("男爵", activity.nobleItems.get(1).getItem().getName());
        buyRank(activity, 1);
        Async.until(() -> "购买成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        WallwebState.Noble noble = server.wallweb.noble(user.user_id);
        // Tab 1 gives noble level 2, and 5000 - 2000 = 3000 diamonds were charged.
        assertEquals(2, noble.nobel_level);
        assertEquals(2000, user.diamond);
        // The grade is loaded again after the purchase: the membership runs, so the buttons renew.
        Async.until(() -> activity.nobleItems.get(0).getMeNoble() != null && activity.nobleItems.get(0).getMeNoble().getNobel_level() == 2);
        assertEquals("立即续费", ((TextView) activity.findViewById(R.id.tv_open_noble)).getText().toString());
    }

    @Test
    public void tooFewDiamondsBuyNothing() {
        user.diamond = 500;
        NobleActivity activity = open();
        // Holds the current grade object; a reload replaces it, which the wait below detects by
        // reference.
        Object before = activity.getViewModel().nobleGrade.getValue();
        buyRank(activity, 0);
        // The grade loads again after any purchase.
        Async.until(() -> "钻石不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && activity.getViewModel().nobleGrade.getValue() != before);
        // Level stays 0 and the balance stays 500, so the rank on tab 0 costs more than 500.
        assertEquals(0, server.wallweb.noble(user.user_id).nobel_level);
        assertEquals(500, user.diamond);
        // Without a membership the button still offers to open one.
        assertEquals("立即开通", ((TextView) activity.findViewById(R.id.tv_open_noble)).getText().toString());
    }
}
