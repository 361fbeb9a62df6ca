/*
 * Checks the room's public chat in both directions: the user's own text or sticker, sent through
 * the input dialog, must appear at the top of the room's message list and be stored in the server
 * room's messages, and a message posted over HTTP on behalf of another user must then be listed
 * above it with that user's nick. The static helpers are shared with the other room tests in the
 * package. messageList and dialogView wait for the chat list and the input dialog. lineAt idles
 * the main looper and reads one line, mapping the chat index to an adapter position through
 * chatPosition. post sends JSON to the backend as another client would.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.dialog.InputMessageDialog;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.gift.RoomManager;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import room.message.RoomMessageListFragment;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * J-ROOM-CHAT: the room's public chat. What one sends is listed at once and reaches the room on
 * the voice-room server; what another user in the room sends is listed with its sender.
 */
@RunWith(AppTestRunner.class)
public class RoomChatTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = SocialRooms.logIn(server, "13800000097", "Gus");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    @Test
    public void sentTextsAreListedAndOthersTextsArrive() throws Exception {
        // A second user, named and added to the server's imOnline set before speaking, so her
        // message can reach the room.
        State.User hana = server.userForPhone("13800000098");
        hana.nick_name = "Hana";
        server.imOnline.add(hana.user_id);
        State.Room room = new State.Room(73, 1, "Chat Room", 1);
        server.rooms.add(room);
        RoomCommonActivity screen = SocialRooms.open(73);
        RecyclerView list = messageList(screen);

        screen.findViewById(R.id.tv_input).performClick();
        View input = dialogView(screen);
        ((EditText) input.findViewById(R.id.et_input_message)).setText("hi all");
        input.findViewById(R.id.tv_send).performClick();
        // The newest line sits at chat index 0, formatted as nick, full-width colon, text.
        Async.until(() -> lineAt(list, 0).equals("Gus：hi all"));
        // On the server side, the room's stored message JSON must carry the text and the sender's
        // id in its from field.
        Async.until(() -> room.messages.stream().anyMatch(m -> m.contains("hi all") && m.contains("\"from\":\"" + user.user_id + "\"")));

        // Posted as Hana through the server's room text endpoint; her line then takes index 0 and
        // pushes Gus's down to index 1.
        post("trtc/sendRoomTextMsg", "{\"room_id\":73,\"user_id\":\"" + hana.user_id + "\",\"text\":\"hello room\"}");
        Async.until(() -> lineAt(list, 0).equals("Hana：hello room"));
        assertEquals("Gus：hi all", lineAt(list, 1));
    }

    @Test
    public void stickersAreSentAndReceived() throws Exception {
        State.User ivy = server.userForPhone("13800000099");
        ivy.nick_name = "Ivy";
        server.imOnline.add(ivy.user_id);
        State.Room room = new State.Room(74, 1, "Sticker Room", 1);
        server.rooms.add(room);
        RoomCommonActivity screen = SocialRooms.open(74);
        RecyclerView list = messageList(screen);

        screen.findViewById(R.id.tv_input).performClick();
        View input = dialogView(screen);
        input.findViewById(R.id.iv_sticker).performClick();
        RecyclerView stickers = input.findViewById(R.id.recyclerview);
        // The main looper is idled each pass so the sticker adapter can load its three items and
        // bind position 1 before it is tapped.
        Async.until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return stickers.getAdapter().getItemCount() == 3 && stickers.findViewHolderForAdapterPosition(1) != null;
        });
        stickers.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A sticker line has no text after the colon; the picture view carries it instead.
        Async.until(() -> lineAt(list, 0).equals("Gus："));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(chatPosition(list, 0)).itemView.findViewById(R.id.iv_picture).getVisibility());
        Async.until(() -> room.messages.stream().anyMatch(m -> m.contains("sticker_heart.png") && m.contains("\"cmd\":\"sticker\"")));

        // The payload is JSON whose data field is itself a JSON string (id 3, url clap.png), hence
        // the double escaping; quote then escapes it once more as the text field.
        String sticker = "{\"business_type\":200,\"type\":0,\"data\":\"{\\\"id\\\":3,\\\"url\\\":\\\"clap.png\\\"}\"}";
        post("trtc/sendRoomCustomMsg", "{\"room_id\":74,\"user_id\":\"" + ivy.user_id + "\",\"cmd\":\"sticker\",\"text\":" + org.json.JSONObject.quote(sticker) + "}");
        // Ivy's sticker becomes index 0 and Gus's moves to index 1.
        Async.until(() -> lineAt(list, 0).equals("Ivy：") && lineAt(list, 1).equals("Gus："));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(chatPosition(list, 0)).itemView.findViewById(R.id.iv_picture).getVisibility());
    }

    /** The room's chat list, once its page is shown. */
    static RecyclerView messageList(RoomCommonActivity screen) {
        // One-element array because the lambda cannot assign a local variable; the search repeats
        // until the fragment's view exists.
        RecyclerView[] found = new RecyclerView[1];
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            if (f instanceof RoomMessageListFragment && f.getView() != null) {
                found[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * The input dialog is a child of the room fragment, so it is searched in that fragment's child
     * manager rather than the activity's; polling continues until its view exists.
     */
    static View dialogView(RoomCommonActivity screen) {
        View[] found = new View[1];
        Async.until(() -> SocialRooms.room(screen).getChildFragmentManager().getFragments().stream().anyMatch(f -> {
            if (f instanceof InputMessageDialog) found[0] = f.getView();
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * Returns an empty string when no view holder is bound at that position, so callers polling
     * with Async.until retry instead of failing.
     */
    static String lineAt(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(chatPosition(list, position));
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tv_message)).getText().toString();
    }

    /** The list position of the chat's line [k], entry lines (type 4) not counted: the user's own can come after its first line. */
    static int chatPosition(RecyclerView list, int k) {
        java.util.List<com.star.cosmo.room.bean.MessageEntity> data = ((adapter.MessageAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // k-- == 0 compares before decrementing, so the k-th non-entry line is found; e.g.
            // types [4, 1, 4, 1] with k = 1 give position 3.
            if (data.get(i).getType() != 4 && k-- == 0) return i;
        }
        // -1 when the list holds fewer than k + 1 chat lines.
        return -1;
    }

    /** A call to the backend stand-in as another client makes it. */
    static void post(String path, String json) throws Exception {
        post(path, json, null);
    }

    /** The same, signed in with the session token when there is one. */
    static void post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token header is sent only when a session token is passed.
        if (token != null) c.setRequestProperty("cosmo-token", token);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here on an error status, so the call fails before the body
        // check.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply body is the assertion message, so a refusal shows what the server said.
        assertTrue(reply, reply.contains("\"code\":200"));
    }
}
