/*
 * Tests the one-to-one chat with both ends visible. setUp logs the user into the app and then into
 * the IM SDK, waiting until the SDK reports that user's id. The test seeds an incoming message in
 * server state and opens the chat on that peer. It then sends a reply through the screen's input
 * and reads the peer's history over the backend's HTTP API to confirm the reply was delivered.
 * tearDown logs out of IM and idles the main looper so the logout's posted work runs before the
 * next test.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-CHAT-C2C: the one-to-one chat shows the conversation and sends a text the other user gets. */
@RunWith(AppTestRunner.class)
public class ChatScreenTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = Sessions.resetAndLogIn(server, "13800000099");
        // IM login is asynchronous. The comparison uses the user id as a string because the SDK
        // reports the login user that way.
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        Async.until(() -> String.valueOf(user.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
        // Runs callbacks that the login posted to the main thread before any chat screen is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ImLoginManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChatShowsTheConversationAndSendsAText() throws Exception {
        State.User dave = server.userForPhone("13800000100");
        // Seeded on the server before the screen opens, so the message is part of the chat's first
        // load.
        server.messages.sendC2C(String.valueOf(dave.user_id), String.valueOf(user.user_id), "hello", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TUIC2CChatActivity.class)
                .putExtra("chatType", 1).putExtra("chatId", String.valueOf(dave.user_id));
        TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        // Exactly one row means the seeded message has loaded and nothing else has appeared.
        Async.until(() -> chat.messageList.getChildCount() == 1);
        assertEquals("hello", ((TextView) chat.messageList.getChildAt(0)).getText().toString());

        chat.input.setText("hi Dave");
        chat.send.performClick();
        Async.until(() -> chat.messageList.getChildCount() == 2);
        assertEquals("hi Dave", ((TextView) chat.messageList.getChildAt(1)).getText().toString());
        // A successful send clears the input.
        assertEquals("", chat.input.getText().toString());

        // Dave's side of the conversation, as the IM server gives it to him.
        server.imOnline.add(dave.user_id);
        // History is requested as the peer, with this user as the query's peer. Index 0 holds the
        // reply sent after the seeded message, so the endpoint is expected to list newest first.
        JSONArray history = historyOf(dave.user_id, user.user_id);
        assertEquals("hi Dave", history.getJSONObject(0).getString("text"));
        assertEquals(String.valueOf(user.user_id), history.getJSONObject(0).getString("sender"));
    }

    private static JSONArray historyOf(int userId, int peer) throws Exception {
        // POSTs a JSON body naming the user, the conversation kind, the peer and a count, with
        // every id sent as a string.
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + "im/history").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("user_id", String.valueOf(userId)).put("kind", "c2c").put("peer", String.valueOf(peer)).put("count", 20)
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the body as UTF-8 and returns its "data" array. An HTTP error status makes
        // getInputStream throw, which fails the test.
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
    }
}
