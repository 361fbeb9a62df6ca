/*
 * Drives the room screen under Robolectric against the in-process backend state shared by all
 * tests. setUp resets that state and RoomManager, then creates the owner and room 91. Each test
 * enters through enterAs, opens the settings sheet from the title bar, and taps one entry. It then
 * waits with Async.until for the backend record, the fragment's view model, or the latest toast to
 * reflect the change. The static helpers open, fragment, seat, shown and openSheet are also
 * imported by RoomSeatPlayTest.
 */
package app.room.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.view.title.LiveTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.click.CommonDialog;
import app.gift.RoomManager;
import backend.BackendServer;
import backend.State;
import room.editroom.EditRoomDialog;
import room.message.BaseRoomMessageFragment;
import room.message.RoomMessageListFragment;
import roomdialog.RoomMoreDialog;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** The room settings sheet, opened from the room's title, and the dialogs of its entries. */
@RunWith(AppTestRunner.class)
public class RoomConfigTest {
    /**
     * Comes from BackendServer.shared(), so it outlives each test and must be reset in setUp.
     */
    private State server;
    private State.User owner;
    /**
     * Stays null until enterAs runs; tearDown only winds down a room that was actually opened.
     */
    private ActivityController<RoomCommonActivity> room;
    private PartyRoomFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        // RoomManager is a singleton that keeps the current room and its seats, so it is reset
        // here and again in tearDown.
        RoomManager.getInstance().reset();
        owner = server.userForPhone("13800000151");
        server.addCategory(1, "Party", 2);
        // Room 91 is the one every test opens. Setting owner_id to the owner is what lets the
        // owner-only entries of the sheet act.
        State.Room live = new State.Room(91, 1, "Night Talk", 1);
        live.owner_id = owner.user_id;
        live.notice = "Welcome";
        server.rooms.add(live);
    }

    @After
    public void tearDown() {
        // Taking the activity through pause, stop and destroy ends its lifecycle, so its fragments
        // do not carry over into the next test.
        if (room != null) room.pause().stop().destroy();
        RoomManager.getInstance().reset();
    }

    private void enterAs(State.User user) {
        Sessions.logIn(server, user);
        // Idling the main looper runs whatever the login posted before the activity is built.
        shadowOf(Looper.getMainLooper()).idle();
        room = open(91);
        fragment = fragment(room);
    }

    /** Opens room [roomId]'s screen and waits until its room fragment is up and the room is entered. */
    static ActivityController<RoomCommonActivity> open(int roomId) {
        // The room id travels to the activity as the extraRoomId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", roomId);
        // setup() takes the activity through create, start and resume.
        ActivityController<RoomCommonActivity> room = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        // The fragment tagged TAG_ROOM and RoomManager's state naming this room are both waited
        // for, so callers may use the fragment and the room together.
        Async.until(() -> fragment(room) != null && RoomManager.getInstance().state.roomId == roomId);
        return room;
    }

    static PartyRoomFragment fragment(ActivityController<RoomCommonActivity> room) {
        // Returns null until the fragment has been added under TAG_ROOM, which open polls for.
        return (PartyRoomFragment) room.get().getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
    }

    /** The seat of the room (from 0, the host's not counted), or an empty one while the seats are not in. */
    static SeatBean seat(int index) {
        java.util.List<SeatBean> seats = RoomManager.getInstance().seatList;
        // seatList may be null or shorter than the index while seats load. An empty SeatBean is
        // returned then, so pollers can call getUserId or getSeatScore without a null check. Index
        // 0 here is the backend's seats[1], since the host seat is skipped.
        return seats != null && seats.size() > index ? seats.get(index) : new SeatBean();
    }

    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // A one-element array, because the lambda can only capture effectively final locals but
        // has to hand back the match.
        Object[] found = new Object[1];
        Async.until(() -> {
            for (Fragment f : manager.getFragments()) {
                // Only fragments with a view count, so a dialog that is added but not yet created
                // is skipped. If several match, the last one in the list is kept.
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The settings sheet, from the title bar, once it has loaded the room's info. */
    private RoomConfigDialog openSheet() {
        return openSheet(fragment);
    }

    static RoomConfigDialog openSheet(PartyRoomFragment fragment) {
        LiveTitleView title = fragment.requireView().findViewById(R.id.title_view);
        title.findViewById(R.id.iv_menu).performClick();
        // The sheet is a child of the room fragment, not of the activity, so its child manager is
        // searched.
        RoomConfigDialog sheet = shown(fragment.getChildFragmentManager(), RoomConfigDialog.class);
        // The extra idle runs work queued after the sheet's view exists, such as the room info it
        // loads, before the caller reads its labels.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** Dissolving from the sheet: the owner confirms, and the live ends in its summary. */
    @Test
    public void dissolvingFromTheSheetEndsTheLive() {
        enterAs(owner);
        RoomConfigDialog sheet = openSheet();
        // The PK entry is visible to the owner; the guest test expects GONE for the same view.
        assertEquals(View.VISIBLE, sheet.binding.tvRoomPk.getVisibility());

        // In this sheet tvMessage is the entry that dissolves the room.
        sheet.binding.tvMessage.performClick();
        CommonDialog confirm = shown(fragment.getChildFragmentManager(), CommonDialog.class);
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();

        // The fragment tag "endLive" is what shows the live's summary. The room is then expected
        // to be gone from the backend.
        Async.until(() -> fragment.getChildFragmentManager().findFragmentByTag("endLive") != null);
        assertNull(server.room(91));
    }

    /** A guest sees no PK entry, and dissolving is refused with a toast, without asking. */
    @Test
    public void aGuestCannotDissolveFromTheSheet() {
        // Any account other than owner is a guest of room 91.
        enterAs(server.userForPhone("13800000152"));
        RoomConfigDialog sheet = openSheet();
        assertEquals(View.GONE, sheet.binding.tvRoomPk.getVisibility());

        sheet.binding.tvMessage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("只有房主才可以解散房间", ShadowToast.getTextOfLatestToast());
        // The room still exists, so nothing reached the backend.
        assertTrue(server.room(91) != null);
    }

    /** Room info: a new name and notice reach the backend and come back into the room's title. */
    @Test
    public void editingTheRoomInfoRenamesTheRoom() {
        enterAs(owner);
        openSheet().binding.tvRoomClick.performClick();
        EditRoomDialog edit = shown(fragment.getChildFragmentManager(), EditRoomDialog.class);
        // The dialog opens filled with the current name from setUp.
        assertEquals("Night Talk", edit.binding.etTitle.getText().toString());

        edit.binding.etTitle.setText("Morning Talk");
        edit.binding.etNotice.setText("Be kind");
        edit.binding.btnSubmit.performClick();

        LiveTitleView title = fragment.requireView().findViewById(R.id.title_view);
        // The title only changes after the backend accepts the edit and the room info comes back,
        // so this waits.
        Async.until(() -> "Morning Talk".equals(title.tvName.getText().toString()));
        assertEquals("Be kind", server.room(91).notice);
        // The notice is checked both in the backend record and in the view model's roomInfo.
        assertEquals("Be kind", fragment.getViewModel().roomInfo.getValue().getNotice());
        // The room is told (signal 1): the new notice shows in its chat.
        Async.until(() -> testing.Screen.texts(room.get()).contains("公告：Be kind"));
    }

    /** An empty name or notice is refused before anything is sent. */
    @Test
    public void anEmptyTitleIsRefused() {
        enterAs(owner);
        openSheet().binding.tvRoomClick.performClick();
        EditRoomDialog edit = shown(fragment.getChildFragmentManager(), EditRoomDialog.class);

        // Empty name first: refused with a toast.
        edit.binding.etTitle.setText("");
        edit.binding.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("房间名字不可以删除", ShadowToast.getTextOfLatestToast());

        // Then a valid name with an empty notice: refused as well. The unchanged room_name proves
        // that neither try was sent.
        edit.binding.etTitle.setText("Other");
        edit.binding.etNotice.setText("");
        edit.binding.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("房间公告不可以删除", ShadowToast.getTextOfLatestToast());
        assertEquals("Night Talk", server.room(91).room_name);
    }

    /** Locking: a short password is refused, four digits lock the room, and the sheet then unlocks it. */
    @Test
    public void lockingAndUnlockingTheRoom() {
        enterAs(owner);
        RoomConfigDialog sheet = openSheet();
        // The lock label is set only after the sheet's room info loads, so it is awaited.
        Async.until(() -> "房间上锁".equals(sheet.binding.tvLock.getText().toString()));
        sheet.binding.tvAction.performClick();
        ChangePasswordDialog password = shown(fragment.getChildFragmentManager(), ChangePasswordDialog.class);

        // In this dialog passwordSwitch is the field the password is typed into.
        password.binding.passwordSwitch.setText("12");
        password.binding.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入4位数字密码", ShadowToast.getTextOfLatestToast());
        // A two-digit password is refused before sending; an unlocked room's password stays the
        // empty string.
        assertEquals("", server.room(91).password);

        password.binding.passwordSwitch.setText("2468");
        password.binding.btnConfirm.performClick();
        Async.until(() -> "2468".equals(server.room(91).password));
        // Locking also shows in the view model through is_need_pwd.
        Async.until(() -> fragment.getViewModel().roomInfo.getValue().is_need_pwd());

        sheet.dismiss();
        // The old sheet keeps its label, so a new one is opened to read the locked state.
        RoomConfigDialog again = openSheet();
        Async.until(() -> "解除上锁".equals(again.binding.tvLock.getText().toString()));
        again.binding.tvAction.performClick();
        // Unlocking from the same entry resets the password to the empty string.
        Async.until(() -> "".equals(server.room(91).password));
        // The toast follows the answer, which may come after the server's change is seen.
        Async.until(() -> "密码清空成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The background: the list comes from the backend, and the one picked becomes the room's. */
    @Test
    public void choosingTheBackground() {
        // The backend offers two backgrounds in list order, sea then forest.
        server.roomset.backgrounds.add(Map.of("id", 1, "path", "http://127.0.0.1/bg/sea.png"));
        server.roomset.backgrounds.add(Map.of("id", 2, "path", "http://127.0.0.1/bg/forest.png"));
        enterAs(owner);
        openSheet().binding.tvRoomBg.performClick();
        EditBgRoomDialog bg = shown(fragment.getChildFragmentManager(), EditBgRoomDialog.class);
        androidx.recyclerview.widget.RecyclerView list = bg.requireView().findViewById(R.id.rv_room_bg);
        Async.until(() -> list.getAdapter().getItemCount() == 2);
        // RecyclerView creates child views only in layout. Without measure and layout,
        // getChildAt(1) would have nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        // Child 1 is the second background, forest, which is what the backend is then expected to
        // store.
        list.getChildAt(1).performClick();

        bg.requireView().findViewById(R.id.btn_submit).performClick();
        Async.until(() -> "http://127.0.0.1/bg/forest.png".equals(server.roomset.settings(91).background));
        Async.until(() -> "背景修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** PK: two durations start it; the room comes back in PK mode, and the sheet switches it back to party. */
    @Test
    public void startingPkAndSwitchingBack() {
        enterAs(owner);
        RoomConfigDialog sheet = openSheet();
        // In party mode the entry offers PK mode.
        assertEquals("PK模式", sheet.binding.tvRoomPk.getText().toString());
        sheet.binding.tvRoomPk.performClick();
        PkTimeDialog time = shown(fragment.getChildFragmentManager(), PkTimeDialog.class);
        time.binding.firstTimeText.performClick();
        dialog.OptionPickerDialog picker = shown(fragment.getChildFragmentManager(), dialog.OptionPickerDialog.class);
        // The picker's listener is called directly, as if "20分钟" had been chosen.
        picker.selectListener.onTimeSelected("20分钟");
        assertEquals("20分钟", time.binding.firstTimeText.getText().toString());

        time.binding.modeText.performClick();
        Async.until(() -> server.roomset.settings(91).model_type == 2);
        // The first duration is stored in seconds: 20 min × 60 = 1200.
        assertEquals(1200, server.roomset.settings(91).pk_time);
        // The second duration was not picked; the test expects 300 s for it.
        assertEquals(300, server.roomset.settings(91).punish_time);
        Async.until(() -> fragment.getViewModel().roomInfo.getValue().getModel_type() == 2);

        sheet.dismiss();
        RoomConfigDialog again = openSheet();
        // With model_type 2 the same entry now offers party mode.
        assertEquals("派对模式", again.binding.tvRoomPk.getText().toString());
        again.binding.tvRoomPk.performClick();
        PkModelSwitchDialog confirm = shown(fragment.getChildFragmentManager(), PkModelSwitchDialog.class);
        assertEquals("切换派对模式", confirm.binding.modeText.getText().toString());
        // Confirming sets model_type back to 1 on the backend.
        confirm.binding.confirmView.performClick();
        Async.until(() -> server.roomset.settings(91).model_type == 1);
        Async.until(() -> "切换派对模式成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Seating: the seat-mode sheet switches the room to applying for seats, and the room's info follows. */
    @Test
    public void switchingToApplySeating() {
        enterAs(owner);
        // In this sheet tvDialogAction opens the seat-mode sheet.
        openSheet().binding.tvDialogAction.performClick();
        OnSeatModeDialog mode = shown(fragment.getChildFragmentManager(), OnSeatModeDialog.class);
        mode.binding.applyButton.performClick();
        // Seating type 2 is the applying mode; the view model's roomInfo is awaited to follow the
        // backend.
        Async.until(() -> server.room(91).seating_type == 2);
        Async.until(() -> fragment.getViewModel().roomInfo.getValue().getSeating_type() == 2);
        assertEquals("申请模式", ShadowToast.getTextOfLatestToast());
    }

    /** Seat scoring: the mic-count sheet offers the other state and switches to it. */
    @Test
    public void switchingSeatScoring() throws Exception {
        // seats[0] on the backend is the host seat, so the owner sits as host. The mic-count entry
        // is then expected to be visible.
        server.room(91).seats[0] = owner.user_id;
        enterAs(owner);
        RoomConfigDialog sheet = openSheet();
        assertEquals(View.VISIBLE, sheet.binding.tvRoomMicCount.getVisibility());
        sheet.binding.tvRoomMicCount.performClick();
        MicCountDialog count = shown(fragment.getChildFragmentManager(), MicCountDialog.class);
        android.widget.TextView label = count.requireView().findViewById(R.id.tv_mic_count);
        // Scoring starts off, so the sheet offers to turn it on.
        assertEquals("打开麦位计数", label.getText().toString());

        label.performClick();
        Async.until(() -> server.roomset.settings(91).seat_score_status == 1);
        Async.until(() -> "打开麦位计数成功".equals(ShadowToast.getTextOfLatestToast()));
        // The room is told (signal 1) that scores count: the host seat shows the owner's score, a gift given after it.
        State.User fan = server.userForPhone("13800000154");
        // The fan needs diamonds for the gift to go through.
        fan.diamond = 1000;
        // The gift is sent through the backend helper of the rank tests, from fan to owner in room
        // 91.
        com.star.cosmo.room.ui.rank.room.VoiceRoomRankTest.give(server, 91, fan, owner, 2, 1);
        // The owner sits on the host seat, so the score is read from the centre avatar's
        // tv_charm_tag.
        android.widget.TextView score = fragment.requireView().findViewById(R.id.avatar_live_center).findViewById(R.id.tv_charm_tag);
        Async.until(() -> "520".equals(score.getText().toString()));
        assertEquals(View.VISIBLE, score.getVisibility());
    }

    /** The owner's public screen sheet (more, 公屏) clears the room's chat for everyone in it. */
    @Test
    public void theOwnerClearsTheRoomsChat() {
        enterAs(owner);
        BaseRoomMessageFragment[] list = new BaseRoomMessageFragment[1];
        // Waits for a RoomMessageListFragment that already holds messages, so the clear is shown
        // emptying a non-empty list.
        Async.until(() -> room.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            if (f instanceof RoomMessageListFragment && !((RoomMessageListFragment) f).adapter.getData().isEmpty()) list[0] = (RoomMessageListFragment) f;
            return list[0] != null;
        }));
        // In this sheet tvInput opens the more dialog, which holds the public screen entry.
        openSheet().binding.tvInput.performClick();
        RoomMoreDialog more = shown(fragment.getChildFragmentManager(), RoomMoreDialog.class);
        more.requireView().findViewById(R.id.tv_public_screen).performClick();
        PublicScreenDialog screen = shown(fragment.getChildFragmentManager(), PublicScreenDialog.class);
        screen.requireView().findViewById(R.id.tv_clear_chat).performClick();
        Async.until(() -> "清除屏幕成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend has recorded a room message with business_type 2, and the captured list is
        // then expected to empty.
        assertTrue(server.room(91).messages.stream().anyMatch(m -> m.contains("\"business_type\":2")));
        Async.until(() -> list[0].adapter.getData().isEmpty());
    }

    /** Turned with the public screen sheet open, the sheet comes back for the same room and still clears its chat. */
    @Test
    public void thePublicScreenSheetClearsTheChatAfterATurn() {
        enterAs(owner);
        openSheet().binding.tvInput.performClick();
        shown(fragment.getChildFragmentManager(), RoomMoreDialog.class).requireView().findViewById(R.id.tv_public_screen).performClick();
        shown(fragment.getChildFragmentManager(), PublicScreenDialog.class);

        // recreate() destroys and rebuilds the activity as on a configuration change. The sheet is
        // rebuilt through its no-argument default, which reads the room from RoomManager.
        room.recreate();
        Async.until(() -> fragment(room) != null);
        // The old fragment was destroyed with the activity, so the field is pointed at the new
        // one.
        fragment = fragment(room);
        // This is the restored sheet, not one opened again.
        PublicScreenDialog screen = shown(fragment.getChildFragmentManager(), PublicScreenDialog.class);
        screen.requireView().findViewById(R.id.tv_clear_chat).performClick();
        Async.until(() -> "清除屏幕成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.room(91).messages.stream().anyMatch(m -> m.contains("\"business_type\":2")));
    }

    /** A seated user's contributors: the gifts given to them since their score was cleared, highest first. */
    @Test
    public void listingAUsersScoreContributors() {
        State.User singer = server.userForPhone("13800000153");
        State.User fan = server.userForPhone("13800000154");
        State.User other = server.userForPhone("13800000155");
        // Gift records take epoch seconds.
        long now = System.currentTimeMillis() / 1000;
        server.roomset.recordGift(new backend.RoomsetState.GiftRecord(other.user_id, singer.user_id, 91, 999, null, false, now));
        // The scoresCleared entry, keyed "room:user", falls between the 999 gift and the later
        // ones. Only gifts after it count, so 999 is left out.
        server.roomset.scoresCleared.put("91:" + singer.user_id, 1);
        server.roomset.recordGift(new backend.RoomsetState.GiftRecord(other.user_id, singer.user_id, 91, 50, null, false, now));
        server.roomset.recordGift(new backend.RoomsetState.GiftRecord(fan.user_id, singer.user_id, 91, 300, null, false, now));
        // This gift goes to the owner, not the singer, so it is not among the singer's
        // contributors.
        server.roomset.recordGift(new backend.RoomsetState.GiftRecord(fan.user_id, owner.user_id, 91, 700, null, false, now));
        enterAs(owner);

        // Made and shown directly, with a display name and the singer's id, rather than from a
        // seat.
        UserScoreDialog scores = new UserScoreDialog("Singer", singer.user_id);
        scores.show(fragment.getChildFragmentManager(), null);
        shown(fragment.getChildFragmentManager(), UserScoreDialog.class);
        // Two rows: fan with 300, then other with 50. The rows are ordered by score, highest
        // first.
        Async.until(() -> scores.adapter.getData().size() == 2);
        assertEquals(fan.user_id, scores.adapter.getData().get(0).getUser_id());
        assertEquals(300, scores.adapter.getData().get(0).getScore());
        assertEquals(50, scores.adapter.getData().get(1).getScore());
        // With rows present, the empty placeholder is hidden.
        assertEquals(View.GONE, scores.binding.flEmpty.getVisibility());
    }

    /** The cover: the picture picked goes up to the object store, and its address becomes the room's cover. */
    @Test
    public void changingTheCover() throws Exception {
        enterAs(owner);
        openSheet().binding.tvRoomClick.performClick();
        EditRoomDialog edit = shown(fragment.getChildFragmentManager(), EditRoomDialog.class);
        java.io.File cover = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        // The bytes do not matter; only the file's path and name are followed.
        java.nio.file.Files.write(cover.toPath(), new byte[]{1, 2, 3});

        edit.binding.ivCover.performClick();
        // Tapping the cover starts the picker activity for a result. Its component is checked
        // before answering it.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(room.get()).getNextStartedActivityForResult();
        assertEquals(com.zhihu.matisse.ui.MatisseActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The answer carries the choice both as a Uri list and as a path list, under the picker's
        // result extras.
        android.content.Intent picked = new android.content.Intent()
                .putParcelableArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION, new java.util.ArrayList<>(java.util.List.of(android.net.Uri.fromFile(cover))))
                .putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new java.util.ArrayList<>(java.util.List.of(cover.getAbsolutePath())));
        // Delivers the result to the activity as if the picker had returned RESULT_OK.
        shadowOf(room.get()).receiveResult(asked.intent, android.app.Activity.RESULT_OK, picked);
        // The chosen path reaches the dialog before submit.
        Async.until(() -> edit.getCoverPath().contains("cover.png"));

        edit.binding.btnSubmit.performClick();
        // The stored cover keeps the file name, so its ending shows that this picture was
        // uploaded.
        Async.until(() -> server.room(91).room_cover != null && server.room(91).room_cover.endsWith("cover.png"));
    }
}
