/*
 * Checks the room's message button. setUp resets the server and room manager, logs in, and logs
 * into IM, waiting until the SDK reports the user. The test seeds two incoming one-to-one messages
 * from two named users and opens a room. It then expects the MessageListDialog, a child fragment
 * of the room's fragment, to list both conversations with the later one first, and a tap on a row
 * to ask for the chat route.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.gift.RoomManager;
import app.room.dialog.MessageListDialog;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** J-ROOM-IMLIST: the room's message button lists the IM conversations; a tap opens the chat. */
@RunWith(AppTestRunner.class)
public class RoomMessageListTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        RoomManager.getInstance().state.roomId = -1;
        user = server.userForPhone("13800000094");
        Sessions.logIn(server, user);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // IM login is asynchronous; the SDK reports the login user as the id in string form.
        Async.until(() -> String.valueOf(user.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ImLoginManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMessageButtonListsConversationsAndOpensTheChat() {
        State.User dave = server.userForPhone("13800000095");
        dave.nick_name = "Dave";
        State.User erin = server.userForPhone("13800000096");
        erin.nick_name = "Erin";
        // The seeding order matters: the second message is the later one, so its sender's
        // conversation is expected at position 0.
        server.messages.sendC2C(String.valueOf(dave.user_id), String.valueOf(user.user_id), "hello", null);
        server.messages.sendC2C(String.valueOf(erin.user_id), String.valueOf(user.user_id), "are you there", null);
        server.rooms.add(new State.Room(71, 1, "Chat Room", 1));
        RoomCommonActivity screen = SocialRooms.open(71);
        Routes.record();

        screen.findViewById(R.id.iv_message).performClick();
        // The dialog is added asynchronously, so its presence among the room fragment's child
        // fragments is awaited before it is fetched.
        Async.until(() -> SocialRooms.room(screen).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageListDialog));
        MessageListDialog dialog = (MessageListDialog) SocialRooms.room(screen).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageListDialog).findFirst().get();
        RecyclerView list = dialog.binding.rvList;
        // Needs both the count and a bound holder at position 1, because that row is clicked
        // below.
        Async.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        TextView text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_message);
        // The first row shows the sender of the later message together with that message's text.
        assertEquals("Erin", first.getText().toString());
        assertEquals("are you there", text.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row navigates by route path rather than starting the chat activity directly, so the
        // recorded route is checked.
        assertTrue(Routes.asked("/tuichat/TUIC2CChatActivity"));
    }
}
