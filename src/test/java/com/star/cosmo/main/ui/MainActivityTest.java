/*
 * Tests the main screen and its home tab against the shared test backend, which setUp resets and
 * seeds with two categories and two banners before recording routes. Each test builds MainActivity
 * and reaches the HomeFragment through its tab tag and its party page binding. It then waits with
 * Async.until for server replies to reach the tabs, the banner or a category's list. Category
 * pages are fragments tagged "f" plus position, and their lists page through the rooms that
 * addRooms puts on the server. The tests cover paging, refresh, the empty and failing cases, and
 * the routes that tapped items ask for.
 */
package com.star.cosmo.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;
import app.home.PartySubPageFragment;
import app.ui.binding.HomePartyPageBinding;
import app.ui.binding.ListStateBinding;
import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.drake.statelayout.Status;
import com.star.cosmo.home.bean.QuickMultipleEntity;

import java.util.List;

import org.junit.Before;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;

@RunWith(AppTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private State server;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        server.reset();
        // Two categories mean two tabs, the count that several tests wait for.
        server.addCategory(1, "交友", 1);
        server.addCategory(2, "点唱", 2);
        server.addBanner(1, "http://127.0.0.1/b1.png", 1, "http://127.0.0.1/event");
        server.addBanner(2, "http://127.0.0.1/b2.png", 0, null);
        // Starts recording the routes asked for, which Routes.asked and Routes.missing read back.
        Routes.record();
    }

    private void addRooms(int category, int count) {
        for (int i = 1; i <= count; i++) {
            // Ids are category times 1000 plus the index, so the 25th room of category 1 gets id
            // 1025 and the name "room 1-25".
            server.rooms.add(new State.Room(category * 1000 + i, category, "room " + category + "-" + i, i));
        }
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);
    }

    private static HomePartyPageBinding page(MainActivity activity) {
        return (HomePartyPageBinding) home(activity).binding;
    }

    private static PartySubPageFragment category(MainActivity activity, int position) {
        // The category page appears only after the tabs arrive, so this waits until a fragment is
        // attached under the tag "f" plus position before casting it.
        Async.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return (PartySubPageFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void theMainRouteOpensOnTheHomeTab() {
        // Navigating from a plain activity shows that the route resolves to MainActivity; the
        // started intent is then used to build it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_main/MainActivity").navigation(from);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(home(activity).isAdded());
        assertEquals(activity.findViewById(R.id.fl_container), home(activity).requireView().getParent());
        Async.until(() -> page(activity).tabs.getTabCount() == 2);
    }

    @Test
    public void bannersAndCategoryTabsComeFromTheServer() {
        MainActivity activity = start();
        Async.until(() -> page(activity).tabs.getTabCount() == 2);

        HomePartyPageBinding binding = page(activity);
        assertFalse(binding.swipeRefresh.isRefreshing());
        assertEquals(2, binding.banner.getRealCount());
        TextView first = binding.tabs.getTabAt(0).getCustomView().findViewById(R.id.tabtext);
        TextView second = binding.tabs.getTabAt(1).getCustomView().findViewById(R.id.tabtext);
        assertEquals("交友", first.getText().toString());
        assertEquals("点唱", second.getText().toString());
        // Text sizes are read in pixels and divided by scaledDensity to get sp: the selected tab
        // shows 16 and the other 14, and the sizes swap once the second tab is selected.
        assertEquals(16f, first.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(14f, second.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);

        binding.tabs.getTabAt(1).select();
        assertEquals(14f, first.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(16f, second.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void aCategoryPagesInMoreRoomsOnLoadMore() {
        // 25 rooms in category 1 make a first page of 20 and a second of 5; category 2's three
        // rooms belong to the other tab.
        addRooms(1, 25);
        addRooms(2, 3);
        MainActivity activity = start();
        PartySubPageFragment page = category(activity, 0);
        BaseQuickAdapter<?, ?> adapter = page.adapter;
        Async.until(() -> adapter.getData().size() == 20);
        assertEquals("room 1-1", ((QuickMultipleEntity) adapter.getData().get(0)).getRoom().getRoom_name());

        RecyclerView list = ((ListStateBinding) page.binding).recyclerView;
        // Scrolling to the last item triggers load more, which appends the remaining 5 and then
        // reports End.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Async.until(() -> adapter.getData().size() == 25);
        Async.until(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(1025, ((QuickMultipleEntity) adapter.getData().get(24)).getRoom().getRoom_id());
        // The view model's partyList holds the latest reply of 5 rooms, and its page counter reads
        // 3 after the two loads.
        assertEquals(5, page.getViewModel().partyList.getValue().getRoom_list().size());
        assertEquals(3, page.getViewModel().page);
    }

    @Test
    public void pullToRefreshReloadsTheShownCategoryFromItsFirstPage() {
        addRooms(1, 3);
        MainActivity activity = start();
        PartySubPageFragment page = category(activity, 0);
        Async.until(() -> page.adapter.getData().size() == 3);

        // Removing the first room before refreshing shows that the reload starts from the first
        // page: 2 rooms remain, led by room 1-2.
        server.rooms.remove(0);
        // The spinner is turned on by hand, as a user's pull would do, so the test can wait for
        // the refresh to clear it.
        page(activity).swipeRefresh.setRefreshing(true);
        new app.home.PageRefreshAction(home(activity)).onRefresh();
        Async.until(() -> !page(activity).swipeRefresh.isRefreshing());
        assertEquals(2, page.adapter.getData().size());
        assertEquals("room 1-2", page.adapter.getData().get(0).getRoom().getRoom_name());
    }

    @Test
    public void aCategoryWithoutRoomsShowsTheEmptyState() {
        MainActivity activity = start();
        PartySubPageFragment page = category(activity, 0);
        ListStateBinding binding = (ListStateBinding) page.binding;
        // No rooms were added, so the first category's reply is empty and the state layout turns
        // to EMPTY.
        Async.until(() -> binding.stateLayout.getStatus() == Status.EMPTY);
        assertTrue(page.adapter.getData().isEmpty());
    }

    @Test
    public void whenTheServerFailsTheSpinnerStopsAndNoTabsAreBuilt() {
        // A null banner list makes the banner request fail. The test waits for that call to be
        // logged before it checks that the spinner stopped and no tabs were built.
        server.banners = null;
        MainActivity activity = start();
        Async.until(() -> backend.calls().contains("/v1/room/getRoomBanner"));
        Async.until(() -> !page(activity).swipeRefresh.isRefreshing());
        assertEquals(0, page(activity).tabs.getTabCount());
    }

    @Test
    public void aRoomTapOpensTheRoomScreen() {
        addRooms(1, 2);
        MainActivity activity = start();
        PartySubPageFragment page = category(activity, 0);
        Async.until(() -> page.adapter.getData().size() == 2);
        RecyclerView list = ((ListStateBinding) page.binding).recyclerView;
        // A row's view holder exists only after layout, so the test waits for it before clicking.
        Async.until(() -> list.findViewHolderForAdapterPosition(1) != null);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomCommonActivity.class.getName(), next.getComponent().getClassName());
        // It also expects Routes.missing() to hold nothing.
        assertTrue(Routes.missing().isEmpty());
    }

    @Test
    public void searchAndRankShortcutsAskForTheirRoutes() {
        MainActivity activity = start();

        // The list is cleared so that the next started activity can only come from the search
        // click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("com.star.cosmo.search.ui.SearchActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_rank).performClick();

        // The rank shortcut is checked by the route it asked for, not by a started activity.
        assertTrue(Routes.asked("/module_room/GlobalRankActivity"));
    }

    @Test
    public void anEmptyLastPageKeepsTheShownRooms() {
        // 21 rooms give a full first page of 20. Removing one afterwards leaves page two empty, so
        // load more ends, the 20 shown rooms are kept and the layout stays on CONTENT.
        addRooms(1, 21);
        MainActivity activity = start();
        PartySubPageFragment page = category(activity, 0);
        Async.until(() -> page.adapter.getData().size() == 20);
        server.rooms.remove(0);
        RecyclerView list = ((ListStateBinding) page.binding).recyclerView;
        list.scrollToPosition(page.adapter.getItemCount() - 1);
        Async.until(() -> page.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(Status.CONTENT, ((ListStateBinding) page.binding).stateLayout.getStatus());
        assertEquals(20, page.adapter.getData().size());
    }
}
