/*
 * Tests what the settings sheet starts on the seats: timed seat relations, PK rounds and seat
 * scores. It reuses RoomConfigTest's helpers on room 93, where Amy and Ben are seated. Timed
 * endings are reached without waiting by moving roomset.clock forward with later(). tearDown puts
 * the system clock back, because the roomset outlives the test.
 */
package app.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.room.dialog.RoomConfigTest.fragment;
import static app.room.dialog.RoomConfigTest.open;
import static app.room.dialog.RoomConfigTest.seat;
import static app.room.dialog.RoomConfigTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;


import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;

import app.click.CommonDialog;
import app.gift.RoomManager;
import backend.BackendServer;
import backend.RoomsetState;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** What the room settings start on the seats: seat relations, PK and its result, seat scores. */
@RunWith(AppTestRunner.class)
public class RoomSeatPlayTest {
    private State server;
    private State.User owner;
    /**
     * Amy and Ben get nicknames because the relation result shows both names.
     */
    private State.User amy;
    private State.User ben;
    private ActivityController<RoomCommonActivity> room;
    private PartyRoomFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        owner = server.userForPhone("13800000161");
        amy = server.userForPhone("13800000162");
        amy.nick_name = "Amy";
        ben = server.userForPhone("13800000163");
        ben.nick_name = "Ben";
        server.addCategory(1, "Party", 2);
        State.Room live = new State.Room(93, 1, "Duets", 1);
        live.owner_id = owner.user_id;
        // Backend seats[0] is the host seat, so Amy and Ben are seat(1) and seat(2). They fill the
        // pair picked as group 1, and group 2 is left without them.
        live.seats[2] = amy.user_id;
        live.seats[3] = ben.user_id;
        server.rooms.add(live);
    }

    @After
    public void tearDown() {
        if (room != null) room.pause().stop().destroy();
        RoomManager.getInstance().reset();
        // later() leaves an offset clock on the shared roomset, so the system clock is restored.
        server.roomset.clock = Clock.systemDefaultZone();
    }

    private void enter() {
        Sessions.logIn(server, owner);
        shadowOf(Looper.getMainLooper()).idle();
        room = open(93);
        fragment = fragment(room);
        // Ben at backend seats[3] appears as seat(2), because seat() skips the host. Once he is
        // there, the seats have loaded.
        Async.until(() -> String.valueOf(ben.user_id).equals(seat(2).getUserId()));
    }

    /** Taps the line of a text list sheet that reads [text]. */
    private void pick(String text) {
        BottomTextListDialog<?> list = shown(fragment.getChildFragmentManager(), BottomTextListDialog.class);
        // The sheet's lines are the children of the root's first child. Each one is cast to
        // TextView.
        ViewGroup lines = (ViewGroup) ((ViewGroup) list.requireView()).getChildAt(0);
        for (int i = 0; i < lines.getChildCount(); i++) {
            TextView line = (TextView) lines.getChildAt(i);
            if (text.equals(line.getText().toString())) {
                line.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no line has the text, rather than going on with nothing picked.
        throw new AssertionError("no line " + text);
    }

    /** Taps the CP kind named [name] in the CP picker. */
    private void pickCp(String name) {
        CpSelectBottomSheet sheet = shown(fragment.getChildFragmentManager(), CpSelectBottomSheet.class);
        RecyclerView rows = sheet.binding.recyclerView;
        // Only rows the RecyclerView has laid out are searched.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no CP kind " + name);
    }

    private void later(Duration by) {
        // Offsets the current clock rather than the system one, so calls add up: two calls of five
        // minutes give ten.
        server.roomset.clock = Clock.offset(server.roomset.clock, by);
    }

    /**
     * A relation set on the first seat pair for three minutes: the room is told the pair, and when its
     * time is up the gifts between the two decide it, shown with their names.
     */
    @Test
    public void aSeatRelationEndsInItsResult() {
        // Set before entering; with this layout type the relation entry is expected to be visible.
        server.roomset.settings(93).seat_layout_type = 4;
        enter();
        RoomConfigDialog sheet = RoomConfigTest.openSheet(fragment);
        assertEquals(View.VISIBLE, sheet.binding.tvRelation.getVisibility());
        sheet.binding.tvRelation.performClick();
        MicRelationDialog relation = shown(fragment.getChildFragmentManager(), MicRelationDialog.class);
        TextView submit = relation.requireView().findViewById(R.id.submit_view);

        // Submitting with nothing chosen is refused with a toast.
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择cp", ShadowToast.getTextOfLatestToast());

        relation.requireView().findViewById(R.id.group_view).performClick();
        pick("1");
        relation.requireView().findViewById(R.id.cp_view).performClick();
        pickCp("闺蜜");
        relation.requireView().findViewById(R.id.minute_view).performClick();
        pick("3 分钟");
        // Picking "1" shows as the first group's label.
        assertEquals("第一组", ((TextView) relation.requireView().findViewById(R.id.group_view)).getText().toString());
        submit.performClick();
        Async.until(() -> "亲密关系设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The view model's cpList gets one entry, from Amy to Ben.
        Async.until(() -> fragment.getViewModel().cpList.getValue() != null && fragment.getViewModel().cpList.getValue().size() == 1);
        assertEquals(ben.user_id, fragment.getViewModel().cpList.getValue().get(0).getTo_user_id());

        long now = server.roomset.clock.instant().getEpochSecond();
        // A 600 gift from Amy to Ben, one minute into the three, is what the result shows as its
        // value.
        server.roomset.recordGift(new RoomsetState.GiftRecord(amy.user_id, ben.user_id, 93, 600, null, false, now + 60));
        // Three minutes on the clock make the relation due, and the result dialog is then awaited.
        later(Duration.ofMinutes(3));
        RelationResultDialog result = shown(fragment.getChildFragmentManager(), RelationResultDialog.class);
        TextView outcome = result.requireView().findViewById(R.id.tv_result);
        assertEquals("亲密关系达成", outcome.getText().toString());
        assertEquals("600", ((TextView) result.requireView().findViewById(R.id.tv_value)).getText().toString());
        assertEquals("Amy", ((TextView) result.requireView().findViewById(R.id.tv_left_name)).getText().toString());
        assertEquals("Ben", ((TextView) result.requireView().findViewById(R.id.tv_right_name)).getText().toString());
        Async.until(() -> fragment.getViewModel().cpList.getValue().isEmpty());
        // The relation is gone both from the view model and from the backend.
        assertTrue(server.roomset.seatRelations.isEmpty());
    }

    /** A pair with an empty seat is refused with the server's word, and the sheet stays open for another try. */
    @Test
    public void aSeatRelationNeedsBothSeatsTaken() {
        server.roomset.settings(93).seat_layout_type = 4;
        enter();
        RoomConfigTest.openSheet(fragment).binding.tvRelation.performClick();
        MicRelationDialog relation = shown(fragment.getChildFragmentManager(), MicRelationDialog.class);
        relation.requireView().findViewById(R.id.group_view).performClick();
        pick("2");
        relation.requireView().findViewById(R.id.cp_view).performClick();
        pickCp("CP");
        relation.requireView().findViewById(R.id.minute_view).performClick();
        pick("7 分钟");
        relation.requireView().findViewById(R.id.submit_view).performClick();

        // The refusal comes from the backend, so it is awaited, and the dialog stays added for
        // another try.
        Async.until(() -> "麦上人数不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(relation.isAdded());
        assertTrue(server.roomset.seatRelations.isEmpty());
    }

    /**
     * A PK started from the sheet ends after its time with the side that got more gifts winning; after
     * its punishment time the room is back in party mode.
     */
    @Test
    public void aPkEndsInItsResult() {
        enter();
        RoomConfigTest.openSheet(fragment).binding.tvRoomPk.performClick();
        PkTimeDialog time = shown(fragment.getChildFragmentManager(), PkTimeDialog.class);
        // Starts PK with the durations left as they are.
        time.binding.modeText.performClick();
        Async.until(() -> server.roomset.settings(93).model_type == 2);

        long now = server.roomset.clock.instant().getEpochSecond();
        // A 100 gift from the owner to Amy.
        server.roomset.recordGift(new RoomsetState.GiftRecord(owner.user_id, amy.user_id, 93, 100, null, false, now));
        // The test lets five minutes pass before it expects the result.
        later(Duration.ofMinutes(5));
        PkResultDialog result = shown(fragment.getChildFragmentManager(), PkResultDialog.class);
        // The result is checked as resultType 0.
        assertEquals(Integer.valueOf(0), result.resultType);

        // Five more minutes cover the punishment, after which the room is back to model_type 1.
        later(Duration.ofMinutes(5));
        Async.until(() -> fragment.getViewModel().roomInfo.getValue().getModel_type() == 1);
    }

    /** The app sent to the background while a PK result shows: the result still closes after its 3 s. */
    @Test
    public void aPkResultClosesWhileTheAppIsAway() {
        enter();
        RoomConfigTest.openSheet(fragment).binding.tvRoomPk.performClick();
        shown(fragment.getChildFragmentManager(), PkTimeDialog.class).binding.modeText.performClick();
        Async.until(() -> server.roomset.settings(93).model_type == 2);
        later(Duration.ofMinutes(5));
        PkResultDialog result = shown(fragment.getChildFragmentManager(), PkResultDialog.class);

        // Pause, save state and stop mimic the app going to the background while the result shows.
        room.pause().saveInstanceState(new Bundle()).stop();
        // The main looper's time moves by 3 s while the activity is stopped, so delayed work runs
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        room.restart().resume();
        // After coming back, the result is no longer added.
        assertTrue(!result.isAdded());
    }

    /** Seat scores: a seated user's gifts show on their seat while scoring is on, and clearing them from the mic-count sheet zeroes it. */
    @Test
    public void clearingTheSeatScores() throws Exception {
        server.roomset.settings(93).seat_score_status = 1;
        // Scoring is on and a 250 gift to Amy is recorded before entering. Amy is on backend
        // seats[2], so her score shows as seat(1).
        server.roomset.recordGift(new RoomsetState.GiftRecord(owner.user_id, amy.user_id, 93, 250, null, false,
                server.roomset.clock.instant().getEpochSecond()));
        enter();
        Async.until(() -> seat(1).getSeatScore() == 250);

        RoomConfigTest.openSheet(fragment).binding.tvRoomMicCount.performClick();
        MicCountDialog count = shown(fragment.getChildFragmentManager(), MicCountDialog.class);
        count.requireView().findViewById(R.id.tv_clear).performClick();
        // The confirm dialog is a child of the mic-count sheet, not of the room fragment.
        CommonDialog confirm = shown(count.getChildFragmentManager(), CommonDialog.class);
        assertEquals("是否立即清空麦位计数", ((TextView) confirm.requireView().findViewById(R.id.tv_content)).getText().toString());
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();

        Async.until(() -> "麦位计数清除成功".equals(ShadowToast.getTextOfLatestToast()));
        Async.until(() -> seat(1).getSeatScore() == 0);
        // BackendServer.shared().calls() lists the paths the app requested, and after clearing it
        // includes the intimacy list path.
        assertTrue(BackendServer.shared().calls().contains("/v1/user/batch_get_user_intimacy_list"));
    }
}
