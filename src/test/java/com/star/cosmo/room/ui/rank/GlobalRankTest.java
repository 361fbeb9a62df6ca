/*
 * Tests the global rank screen against gift records with fixed times. setUp fixes the roomset
 * clock, logs in a viewer, creates five named users and records gifts on the clock's day, two days
 * earlier, and a month before. The test opens the rank screen from the main screen's rank icon,
 * then checks the achievement tab's sender totals for the week and for today, the charm tab's
 * receiver totals, and the love tab's flagged gifts. The three top entries show in the binding's
 * top views, and lower ranks show in the list.
 */
package com.star.cosmo.room.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.main.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.RoomsetState;
import backend.State;
import dialog.OptionPickerDialog;
import ranktab.GlobalRankTabFragment;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class GlobalRankTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private State server;

    /** A time of the week of Wednesday 16 December 2026 (the stand-in's clock is set to its noon). */
    private static long at(int day, int hour) {
        // Uses the same system zone as the fixed clock, so the recorded times and the clock's week
        // and day agree.
        return LocalDateTime.of(2026, 12, day, hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        // A fixed clock keeps "this week" and "today" from depending on when the test runs.
        server.roomset.clock = Clock.fixed(LocalDateTime.of(2026, 12, 16, 12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        State.User me = server.userForPhone("13800000121");
        Sessions.logIn(server, me);
        int[] ids = new int[5];
        String[] names = {"Ann", "Ben", "Cat", "Dan", "Eve"};
        for (int i = 0; i < 5; i++) {
            State.User u = server.userForPhone("1380000013" + i);
            u.nick_name = names[i];
            ids[i] = u.user_id;
        }
        // Sender, then receiver: Ann's 500 and 50 add up to her 550 sent, and Dan's 500, 300 and
        // 100 add up to his 900 received.
        server.roomset.recordGift(new RoomsetState.GiftRecord(ids[0], ids[3], 1, 500, null, false, at(16, 10)));
        server.roomset.recordGift(new RoomsetState.GiftRecord(ids[1], ids[3], 1, 300, null, false, at(14, 10)));
        server.roomset.recordGift(new RoomsetState.GiftRecord(ids[2], ids[4], 1, 200, null, false, at(16, 9)));
        server.roomset.recordGift(new RoomsetState.GiftRecord(ids[4], ids[3], 1, 100, null, false, at(16, 11)));
        // The only record with the flag set inside the week, so it is the only row the love tab
        // shows.
        server.roomset.recordGift(new RoomsetState.GiftRecord(ids[0], ids[4], 1, 50, "heart.png", true, at(16, 8)));
        // Last month: in no period the tabs offer.
        server.roomset.recordGift(new RoomsetState.GiftRecord(ids[1], ids[4], 1, 1000, null, true, at(1, 10) - 30L * 24 * 3600));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /**
     * Reads the given view from each attached row in order; every row must contain that view.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Waits until the page fragment tagged "f" plus the position exists and has a view.
     */
    private static GlobalRankTabFragment<?> tab(GlobalRankActivity screen, int position) {
        Fragment[] tab = new Fragment[1];
        Async.until(() -> (tab[0] = screen.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && tab[0].getView() != null);
        return (GlobalRankTabFragment<?>) tab[0];
    }

    /**
     * The top views in slot order; a slot with no one shows an empty string.
     */
    private static List<String> top(GlobalRankTabFragment<?> tab) {
        List<String> top = new ArrayList<>();
        for (TextView t : tab.binding.getTvTop()) top.add(t.getText().toString());
        return top;
    }

    /** From the home header: this week's ranks, a switch to today's, and the charm and love tabs. */
    @Test
    public void theGlobalRanksFromTheHomeHeaderWithAPeriodSwitch() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        // The main screen may start activities while it sets up, so they are cleared first and the
        // next intent is the one from the rank icon.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.get().findViewById(R.id.iv_rank).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GlobalRankActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<GlobalRankActivity> controller = Robolectric.buildActivity(GlobalRankActivity.class, next).setup();
        screens.add(controller);
        GlobalRankActivity screen = controller.get();

        // 成就榜, this week: Ann 550, Ben 300, Cat 200 on top, then Eve 100, 100 behind Cat.
        GlobalRankTabFragment<?> achievement = tab(screen, 0);
        RecyclerView list = achievement.binding.getRvList();
        // Ann 550, Ben 300 and Cat 200 fill the top slots, and Eve follows as number 4 with 100,
        // which is 200 minus 100 behind Cat.
        Async.until(() -> top(achievement).equals(List.of("Ann", "Ben", "Cat")) && list.getChildCount() == 1);
        assertEquals(List.of("Eve"), texts(list, R.id.tv_name));
        assertEquals(List.of("4"), texts(list, R.id.tv_number));
        assertEquals(List.of("100"), texts(list, R.id.tv_last));

        // Today only: Ben's gift of Monday drops out.
        achievement.binding.getTvPeriod().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OptionPickerDialog picker = (OptionPickerDialog) achievement.getChildFragmentManager().findFragmentByTag("period");
        ViewGroup options = (ViewGroup) picker.getView();
        assertEquals("今日", ((TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        // Today, Ben's 300 from two days earlier drops out, leaving Ann 550, Cat 200 and Eve 100;
        // all three fit in the top slots, so the list is empty.
        Async.until(() -> top(achievement).equals(List.of("Ann", "Cat", "Eve")) && list.getChildCount() == 0);
        assertEquals("今日", achievement.binding.getTvPeriod().getText().toString());

        // 魅力榜: Dan received 900, Eve 250.
        screen.pager.setCurrentItem(1, false);
        GlobalRankTabFragment<?> charm = tab(screen, 1);
        // The charm tab still counts the week: Dan 500 + 300 + 100 = 900 and Eve 200 + 50 = 250.
        // With only two receivers, the third slot stays empty.
        Async.until(() -> top(charm).equals(List.of("Dan", "Eve", "")));

        // 恩爱榜: this week's love gift, Ann to Eve.
        screen.pager.setCurrentItem(3, false);
        GlobalRankTabFragment<?> love = tab(screen, 3);
        RecyclerView loves = love.binding.getRvList();
        // The month-old flagged gift from Ben to Eve is excluded, so the single row is Ann's gift
        // to Eve.
        Async.until(() -> loves.getChildCount() == 1);
        assertEquals(List.of("Ann"), texts(loves, R.id.tv_name));
        assertEquals(List.of("打赏 Eve"), texts(loves, R.id.tv_msg_content));
    }
}
