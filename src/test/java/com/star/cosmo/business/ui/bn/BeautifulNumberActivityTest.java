/*
 * Tests the pretty-number shop: buying a number with diamonds, seeing it move into the user's own
 * list and putting it to use, plus a purchase refused for too few diamonds. Each test logs a user
 * in on a reset server, sets the diamond balance and opens the screen through its route. Rows are
 * found on the pager page currently shown, after a forced layout. Each tap waits for a toast and
 * for both view-model lists to be replaced, which marks the reload that follows every action.
 */
package com.star.cosmo.business.ui.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import backend.WallwebState;
import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.business.ui.BusinessViewModel;

import navigator.CommonNavigator;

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

/** J-PRETTY-NUMBER: the shop, buying a number with diamonds, and the user's numbers put to use and stopped. */
@RunWith(AppTestRunner.class)
public class BeautifulNumberActivityTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = Sessions.resetAndLogIn(server, "13800000091");
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    private static BeautifulNumberActivity open() {
        ARouter.getInstance().build("/module_business/BeautifulNumberActivity").navigation(RuntimeEnvironment.getApplication());
        BeautifulNumberActivity activity = Robolectric.buildActivity(BeautifulNumberActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Waits for the shop list to load before any row is looked up.
        Async.until(() -> activity.getViewModel().getPrettyNumbers().getValue() != null);
        return activity;
    }

    /** The row at [position] of the page shown. */
    private static View row(BeautifulNumberActivity activity, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which here
        // is the page index.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f" + activity.getPager().getCurrentItem()).requireView();
        RecyclerView list = page.findViewById(R.id.rv_pretty_number);
        // The list is measured and laid out at a fixed 1080x1920 so that its rows exist when
        // findViewByPosition looks them up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a row's button; waits for its answer and for both lists to load again after it. */
    private static String tap(BeautifulNumberActivity activity, View button) {
        BusinessViewModel model = activity.getViewModel();
        // The current list objects; a reload stores new objects, so the wait compares references,
        // not contents.
        Object shop = model.getPrettyNumbers().getValue();
        Object mine = model.getMyPrettyNumbers().getValue();
        // Clears earlier toasts so that only this tap's answer counts.
        ShadowToast.reset();
        button.performClick();
        Async.until(() -> ShadowToast.getTextOfLatestToast() != null
                && model.getPrettyNumbers().getValue() != shop && model.getMyPrettyNumbers().getValue() != mine);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void aNumberIsBoughtWithDiamondsThenUsed() {
        user.diamond = 9000;
        BeautifulNumberActivity activity = open();
        BusinessViewModel model = activity.getViewModel();
        assertEquals("888888", ((TextView) row(activity, 0).findViewById(R.id.tv_pretty_number)).getText().toString());

        assertEquals("购买成功", tap(activity, row(activity, 0).findViewById(R.id.buyPanel)));
        // 9000 - 200 = 8800 diamonds were charged for the first number.
        assertEquals(200, user.diamond);
        // Both lists load again: the number left the shop for the user's own.
        Async.until(() -> model.getMyPrettyNumbers().getValue() != null && model.getMyPrettyNumbers().getValue().size() == 1
                && model.getPrettyNumbers().getValue().size() == 2);

        // The second tab shows the user's numbers.
        ((View) ((CommonNavigator) ((android.view.ViewGroup) activity.findViewById(R.id.bn_navigator)).getChildAt(0)).getPagerTitleView(1)).performClick();
        // The navigator's second title switches the pager to page 1, the user's own numbers.
        assertEquals(1, activity.getPager().getCurrentItem());
        // An owned number shows a use label on the same button that buys in the shop.
        assertEquals("使用", ((TextView) row(activity, 0).findViewById(R.id.buyPanel)).getText().toString());
        assertEquals("已使用", tap(activity, row(activity, 0).findViewById(R.id.buyPanel)));
        // The server marks its first number active.
        Async.until(() -> server.wallweb.prettyNumbers.get(0).actived);
    }

    @Test
    public void tooFewDiamondsBuyNothing() {
        user.diamond = 100;
        BeautifulNumberActivity activity = open();
        // A balance of 100 cannot pay for the first number.
        assertEquals("钻石不足", tap(activity, row(activity, 0).findViewById(R.id.buyPanel)));
        assertEquals(100, user.diamond);
        // Owner 0 on every number: none was assigned to anyone.
        for (WallwebState.PrettyNumber n : server.wallweb.prettyNumbers) assertEquals(0, n.owner);
    }
}
