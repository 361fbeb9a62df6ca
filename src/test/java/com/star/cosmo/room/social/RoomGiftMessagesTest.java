/*
 * Verifies how a gift from another user is shown in the room. A second user is created in server
 * state and given a session, the logged-in user opens the room, and the gift is sent by a raw HTTP
 * POST to the reward endpoint carrying the second user's token, the way another client would send
 * it. The test then waits for the gift line in the room's chat list, read through RoomChatTest's
 * helpers, and for the banner in the room fragment's middle area.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.gift.RoomManager;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * J-ROOM-CHAT and J-ROOM-EFFECTS: a gift another user gives in the room is listed in the room's
 * chat (sender, receiver, count) and flies over the room as a gift banner.
 */
@RunWith(AppTestRunner.class)
public class RoomGiftMessagesTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = SocialRooms.logIn(server, "13800000103", "Lia");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    @Test
    public void aGiftInTheRoomIsListedAndFlies() throws Exception {
        State.User kim = server.userForPhone("13800000104");
        // The nickname set here is the sender name the chat line and banner are expected to show.
        kim.nick_name = "Kim";
        kim.diamond = 1000;
        // newSession returns the token that is sent in the cosmo-token header below.
        String kimToken = server.newSession(kim);
        server.rooms.add(new State.Room(77, 1, "Gift Room", 1));
        RoomCommonActivity screen = SocialRooms.open(77);
        // The list is taken before the gift is sent, so the wait below observes the new line
        // arriving.
        RecyclerView list = RoomChatTest.messageList(screen);

        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + "v1/gift/reward").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("cosmo-token", kimToken);
        try (OutputStream out = c.getOutputStream()) {
            // The body asks for gift 1, count 2, in room 77, naming the logged-in user as receiver
            // in seat_list. The count of 2 shows as "x2" in the chat and as "x 2" on the banner.
            out.write(("{\"gift_id\":1,\"gift_number\":2,\"room_id\":77,\"seat_list\":[{\"userId\":\"" + user.user_id + "\"}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // The JSON reply must carry code 200. An HTTP error status would instead make
        // getInputStream throw.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));

        // The chat line joins the sender, 送给, the receiver and the count prefixed with x.
        Async.until(() -> RoomChatTest.lineAt(list, 0).equals("Kim 送给 Lia x2"));
        View banner = SocialRooms.room(screen).requireView().findViewById(R.id.ff_middle);
        // The banner appears asynchronously, so visibility is awaited before its texts are read.
        Async.until(() -> banner.findViewById(R.id.mfv_gift).getVisibility() == View.VISIBLE);
        assertEquals("Kim", ((TextView) banner.findViewById(R.id.tv_name_sender)).getText().toString());
        assertEquals("Lia", ((TextView) banner.findViewById(R.id.tv_name_receiver)).getText().toString());
        assertEquals("x 2", ((TextView) banner.findViewById(R.id.tv_count)).getText().toString());
    }
}
