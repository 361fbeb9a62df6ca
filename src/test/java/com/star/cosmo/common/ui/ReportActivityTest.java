/*
 * Checks the report screen against the shared test backend. setUp resets the backend and logs in a
 * user. The test replaces the report reasons, routes to the screen and waits for the adapter to
 * fill. It then measures and lays out the list by hand so its child views exist, and expects a tap
 * on one chip to become the adapter's selection. tearDown logs the user out so the session does
 * not carry into later tests.
 */
package com.star.cosmo.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-REPORT: the report screen lists the server's report reasons; one is picked with a tap. */
@RunWith(AppTestRunner.class)
public class ReportActivityTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        Sessions.logIn(server, server.userForPhone("13800000051"));
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    @Test
    public void theReasonsOfTheServerAreListedAndOneIsPicked() {
        // Clearing before adding makes the list exactly these three, so the adapter count can be
        // awaited as 3.
        server.wallweb.reportReasons.clear();
        server.wallweb.reportReasons.addAll(List.of("广告骚扰", "人身攻击", "其他"));
        ARouter.getInstance().build("/module_common/ReportActivity").navigation(RuntimeEnvironment.getApplication());
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, ((com.star.cosmo.common.view.TitleBarView) activity.findViewById(R.id.title_bar)).getMenu().getVisibility());

        Async.until(() -> activity.adapter.getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring and laying out by hand gives the RecyclerView child views to inspect: an exact
        // 1080-pixel width and at most 1920 of height give the chips a row to flow along.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals("人身攻击", ((TextView) list.getChildAt(1)).getText().toString());
        // The chips flow along one line while they fit.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(2).getTop());

        list.getChildAt(1).performClick();
        assertEquals(1, activity.adapter.getSelected());
    }
}
