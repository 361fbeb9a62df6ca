/*
 * Robolectric tests of the backpack screen against the in-process backend state, with one frame
 * and three of the first gift seeded per user. The first test opens the screen from the Mine tab,
 * checks the gift count, then switches to the frame page and taps the frame twice to wear it and
 * take it off, checking both the server entry and the page's list each time. The second test
 * builds the screen directly, buys three boxes from the box row through the price sheet and its
 * count picker, and follows the opened gifts into the bag. Teardown logs out and drains the main
 * looper.
 */
package com.star.cosmo.mine.ui.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.DecorationGiftFragment;
import app.ui.click.GoodsListFragment;
import app.user.UserFragment;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.main.ui.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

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

/** J-BACKPACK: the backpack from the Mine tab: its gifts, and a frame of it worn and taken off again. */
@RunWith(AppTestRunner.class)
public class MyBackpackActivityTest {
    private State server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        me = Sessions.resetAndLogIn(server, "13800000202");
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("goods_id", 101);
        frame.put("goods_name", "星光头像框");
        frame.put("goods_type", 1);
        // The end time is in seconds, a week ahead: now / 1000 + 7 * 86400, that is plus 604800
        // seconds.
        frame.put("goods_end_time", System.currentTimeMillis() / 1000 + 7 * 86400);
        // The frame starts unworn, so the first tap wears it and the second takes it off.
        frame.put("is_actived", false);
        server.backpacks.computeIfAbsent(me.user_id, k -> new ArrayList<>()).add(frame);
        // Three of the first server gift go into the bag; the test later expects bag_num 3 for
        // that id.
        server.giftBags.computeIfAbsent(me.user_id, k -> new java.util.HashMap<>()).put(server.gifts.get(0).id, 3);
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first top-level fragment of the given type, or null if there is none; child
     * fragments are not searched.
     */
    private static <T extends Fragment> T page(MyBackpackActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static void tapFirst(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // In the backpack the buyPanel of a row toggles whether the frame is worn.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buyPanel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void giftsShowAndAFrameIsWornThenTakenOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        UserFragment mine = (UserFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mine.requireView().findViewById(R.id.tv_backpack).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyBackpackActivity.class.getName(), intent.getComponent().getClassName());
        MyBackpackActivity activity = Robolectric.buildActivity(MyBackpackActivity.class, intent).setup().get();

        DecorationGiftFragment gifts = page(activity, DecorationGiftFragment.class);
        Async.until(() -> !gifts.getGifts().isEmpty());
        // The seeded count of 3 must come back for the first gift's id.
        assertEquals(3, gifts.getGifts().stream().filter(g -> g.getId() == server.gifts.get(0).id).findFirst().get().getBag_num());

        // Page 3 is opened, and the frame page is then picked out by goodsType 1, not by its
        // position.
        activity.getBinding().viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        GoodsListFragment frames = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsListFragment && Integer.valueOf(1).equals(((GoodsListFragment) f).goodsType.value)) frames = (GoodsListFragment) f;
        }
        // An effectively final copy, so that the lambdas below can capture it.
        GoodsListFragment framePage = frames;
        Async.until(() -> framePage.goods.size() == 1);
        RecyclerView list = framePage.requireView().findViewById(R.id.recyclerView);

        tapFirst(list);
        Async.until(() -> "使用成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server entry flips to worn before the page's own list is checked.
        assertEquals(true, server.backpacks.get(me.user_id).get(0).get("is_actived"));
        Async.until(() -> framePage.goods.size() == 1 && framePage.goods.get(0).isActived());

        tapFirst(list);
        Async.until(() -> "取消使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, server.backpacks.get(me.user_id).get(0).get("is_actived"));
        Async.until(() -> framePage.goods.size() == 1 && !framePage.goods.get(0).isActived());
        // Wearing and taking off change the one entry in place and add none.
        assertTrue(server.backpacks.get(me.user_id).size() == 1);
    }

    @Test
    public void boxesBoughtFromTheBoxRowAreOpenedIntoTheBag() {
        // 200 diamonds buys three boxes at 50 each: 200 - 150 = 50, checked below.
        me.diamond = 200;
        // Built without an intent, unlike the first test, so nothing passes through the Mine tab.
        MyBackpackActivity activity = Robolectric.buildActivity(MyBackpackActivity.class).setup().get();
        DecorationGiftFragment gifts = page(activity, DecorationGiftFragment.class);
        // The box row loads asynchronously; one box config is expected.
        Async.until(() -> gifts.getConfigAdapter().getData().size() == 1);
        RecyclerView boxes = gifts.requireView().findViewById(R.id.rvConfigBox);
        boxes.measure(0, 0);
        boxes.layout(0, 0, 1000, 1000);
        boxes.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BoxDescDialogFragment sheet = page(activity, BoxDescDialogFragment.class);
        // The sheet opens at a count of 1, shown as price times count.
        assertEquals("50 x 1", sheet.tvPrice.getText().toString());

        // Another count, typed: more than 99 is refused; then 3 from the count's choices.
        sheet.tvPrice.performClick();
        activity.findViewById(R.id.ll).performClick();
        ((android.widget.EditText) activity.findViewById(R.id.et_input)).setText("120");
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("最多不能超过99", ShadowToast.getTextOfLatestToast());
        // After the refusal of 120 the count is still 1.
        assertEquals(1, sheet.count);
        sheet.tvPrice.performClick();
        // ll3 picks a count of 3, and the price line becomes 50 x 3.
        activity.findViewById(R.id.ll3).performClick();
        assertEquals("50 x 3", sheet.tvPrice.getText().toString());

        sheet.ivPurchase.performClick();
        // The purchase finishes asynchronously, and its result dialog marks the end.
        Async.until(() -> page(activity, app.ui.click.RaffleResultDialog.class) != null);
        app.ui.click.RaffleResultDialog result = page(activity, app.ui.click.RaffleResultDialog.class);
        assertEquals(3, result.raffle.getGift_list().get(0).getNum());
        assertEquals(50, me.diamond);
        // The opened boxes go into the bag as 3 of gift id 5.
        assertEquals(3, (int) server.giftBags.get(me.user_id).get(5));

        // Confirming the result dialog leads the gift page to show id 5 with 3 in the bag.
        result.binding.confirmButton.performClick();
        Async.until(() -> gifts.getGifts().stream().anyMatch(g -> g.getId() == 5 && g.getBag_num() == 3));
    }
}
