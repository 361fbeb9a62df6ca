/*
 * Drives the room screen's loudspeaker composer against the backend server, on the small and big
 * loudspeaker pages and through a screen rotation. Each test gives the logged-in user a diamond
 * balance in the shared server state, adds a room and opens it. It then reaches the composer
 * through openComposer, picks a preset text from the page that presetPage waits for, and taps
 * send. Results are checked on the server user's diamond field, on the chat list read through
 * RoomChatTest's helpers, or on the room's float-screen banner. setUp and tearDown bracket each
 * test with SocialRooms.logIn and logOut.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.gift.RoomManager;
import app.room.dialog.LoudSpeakerDialog;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * J-ROOM-LOUDSPEAKER: from the chat input, a small loudspeaker with a preset text costs its price
 * in diamonds and is listed in the room; without enough diamonds the server refuses it.
 */
@RunWith(AppTestRunner.class)
public class LoudSpeakerTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // The nick given here is the one the expected chat line and banner are built from.
        user = SocialRooms.logIn(server, "13800000101", "Jo");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    @Test
    public void aLoudspeakerIsPaidAndListedOrRefusedWhenShort() {
        // At the 10-per-item price awaited below, 25 leaves 15 after the first send, and the
        // second attempt is made with 5, below the price.
        user.diamond = 25;
        server.rooms.add(new State.Room(75, 1, "Loud Room", 1));
        RoomCommonActivity screen = SocialRooms.open(75);
        RecyclerView list = RoomChatTest.messageList(screen);

        LoudSpeakerDialog dialog = openComposer(screen);
        // Both labels are awaited so that the price and the balance have loaded before a preset is
        // picked.
        Async.until(() -> "10钻石/条".equals(dialog.tvFree.getText().toString()) && "余额：25钻石".equals(dialog.tvDiamond.getText().toString()));
        TextView preset = presetPage(dialog).findViewById(R.id.tv_preset_first);
        preset.performClick();
        dialog.tvSend.performClick();
        // Built from the preset's own text, so the check does not depend on the preset wording.
        String listed = "【喇叭】Jo：" + preset.getText();
        // Polls until both the server-side debit (25 − 10 = 15) and the newest chat line have
        // appeared.
        Async.until(() -> user.diamond == 15 && RoomChatTest.lineAt(list, 0).equals(listed));

        // Lowered directly in the server state; a freshly opened composer must show the new
        // balance before sending.
        user.diamond = 5;
        LoudSpeakerDialog again = openComposer(screen);
        Async.until(() -> "余额：5钻石".equals(again.tvDiamond.getText().toString()));
        presetPage(again).findViewById(R.id.tv_preset_second).performClick();
        again.tvSend.performClick();
        Async.until(() -> "钻石不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused send leaves the balance, the newest chat line and the open composer untouched.
        assertEquals(5, user.diamond);
        assertEquals(listed, RoomChatTest.lineAt(list, 0));
        assertFalse(again.isRemoving());
    }

    /** J-ROOM-EFFECTS: a big loudspeaker flies over the room as a float-screen banner. */
    @Test
    public void aBigLoudspeakerFliesOverTheRoom() {
        // The big loudspeaker costs 100 per item here, so 150 leaves 50.
        user.diamond = 150;
        server.rooms.add(new State.Room(76, 1, "Banner Room", 1));
        RoomCommonActivity screen = SocialRooms.open(76);
        RoomChatTest.messageList(screen);

        LoudSpeakerDialog dialog = openComposer(screen);
        // Switches without smooth scrolling; the price label changing to 100 per item confirms the
        // big loudspeaker page is current.
        dialog.viewPager.setCurrentItem(1, false);
        Async.until(() -> "100钻石/条".equals(dialog.tvFree.getText().toString()));
        TextView preset = presetPage(dialog).findViewById(R.id.tv_preset_third);
        preset.performClick();
        dialog.tvSend.performClick();
        Async.until(() -> user.diamond == 50);

        // The banner container is looked up inside the room fragment's view, not the activity's.
        View banner = SocialRooms.room(screen).requireView().findViewById(R.id.ff_middle);
        Async.until(() -> banner.findViewById(R.id.flv_small).getVisibility() == View.VISIBLE);
        assertEquals("Jo:", ((TextView) banner.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(preset.getText().toString(), ((TextView) banner.findViewById(R.id.tv_msg)).getText().toString());
    }

    /** The room screen turned while the loudspeaker sheet shows: the sheet is there again, with the balance, and sends the text picked. */
    @Test
    public void theLoudspeakerSheetStaysThroughATurn() {
        user.diamond = 25;
        server.rooms.add(new State.Room(77, 1, "Turning Room", 1));
        ActivityController<RoomCommonActivity> screen = SocialRooms.openScreen(77);
        openComposer(screen.get());
        // Recreating the activity rebuilds its fragments, so the dialog returned by openComposer
        // above is stale and a new one is searched for.
        screen.recreate();
        LoudSpeakerDialog[] turned = new LoudSpeakerDialog[1];
        Async.until(() -> screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            // Only a restored dialog whose view exists and already shows the balance is taken; the
            // one-element array lets the lambda hand it out.
            if (f instanceof LoudSpeakerDialog && f.getView() != null && "余额：25钻石".equals(((LoudSpeakerDialog) f).tvDiamond.getText().toString())) turned[0] = (LoudSpeakerDialog) f;
            return turned[0] != null;
        }));
        presetPage(turned[0]).findViewById(R.id.tv_preset_first).performClick();
        turned[0].tvSend.performClick();
        Async.until(() -> user.diamond == 15);
    }

    /**
     * Taps the chat input, then the loudspeaker entry in the input dialog, and waits for the
     * composer fragment on the activity's fragment manager.
     */
    private static LoudSpeakerDialog openComposer(RoomCommonActivity screen) {
        screen.findViewById(R.id.tv_input).performClick();
        RoomChatTest.dialogView(screen).findViewById(R.id.tv_loud_speaker).performClick();
        LoudSpeakerDialog[] found = new LoudSpeakerDialog[1];
        // DialogActionClickListener 1 shows it on the top activity, the room screen.
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            // Fragments being removed are skipped, so a composer still being dismissed is never
            // returned.
            if (f instanceof LoudSpeakerDialog && f.getView() != null && !f.isRemoving()) found[0] = (LoudSpeakerDialog) f;
            return found[0] != null;
        }));
        return found[0];
    }

    /** The page of preset texts shown. */
    private static View presetPage(LoudSpeakerDialog dialog) {
        // Polls with the main looper idled on each pass so the pager can lay out its pages, and
        // returns the pager itself once any page in it contains the first preset view.
        View[] found = new View[1];
        Async.until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            found[0] = dialog.viewPager.findViewById(R.id.tv_preset_first) != null ? dialog.viewPager : null;
            return found[0] != null;
        });
        return found[0];
    }
}
