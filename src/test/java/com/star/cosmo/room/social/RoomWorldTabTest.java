package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MessageAdapter;
import com.flyco.tablayout.SlidingTabLayout2;
import com.star.cosmo.room.bean.MessageEntity;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.gift.MessageCache;
import app.gift.RoomManager;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import room.message.GlobalMessageFragment;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * J-MSG-WORLD in the room: the message sheet's 世界 tab lists the world channel, what another user
 * sends there arrives on top, and the room's input sends to the world while that tab is shown.
 */
@RunWith(AppTestRunner.class)
public class RoomWorldTabTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        user = SocialRooms.logIn(server, "13800000093", "Gus");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    /** The texts of the world tab, newest first: sender：text. */
    private static String lines(RecyclerView list) {
        // Applies pending adapter updates before the data is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        for (MessageEntity m : ((MessageAdapter) list.getAdapter()).getData()) {
            // Only type 0 entries count; the separator is a full-width colon.
            if (m.type == 0) out.append(m.userName).append('：').append(m.msg).append('\n');
        }
        return out.toString();
    }

    @Test
    public void theWorldTabListsTheChannelAndTheInputSendsThere() throws Exception {
        State.User hana = server.userForPhone("13800000094");
        hana.nick_name = "Hana";
        // Hana's message is in the world channel before the room opens, so it can only come in
        // through the older pages.
        server.messages.sendWorld(hana, 0, "早上好", 0);
        State.Room room = new State.Room(75, 1, "World Room", 1);
        server.rooms.add(room);
        // Cleared so entries cached by earlier tests do not reach this room's lists.
        MessageCache.holder.getInstance().messages.clear();
        RoomCommonActivity screen = SocialRooms.open(75);
        // The world list starts from the cached room notices, which entering the room clears first:
        // once the entry's notice is cached, the clearing is done.
        Async.until(() -> !MessageCache.holder.getInstance().filterMessages(4).isEmpty());
        View bar = screen.findViewById(R.id.tv_global);
        // The world bar stays hidden until the world tab is shown.
        assertEquals(View.GONE, bar.getVisibility());

        SlidingTabLayout2 tabs = SocialRooms.find(screen, SlidingTabLayout2.class);
        // Tab 2 is expected to be 世界.
        View worldTab = ((ViewGroup) tabs).getChildAt(2);
        assertEquals("世界", ((TextView) worldTab).getText().toString());
        worldTab.performClick();
        RecyclerView[] list = new RecyclerView[1];
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            if (f instanceof GlobalMessageFragment && f.isResumed() && f.getView() != null) list[0] = f.getView().findViewById(R.id.recyclerView);
            return list[0] != null;
        }));
        // Showing the world tab shows the bar.
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Older world messages come a page at a time at the list's end.
        Async.until(() -> {
            // Scrolling to the last row asks for an older page; this is retried until Hana's
            // message is loaded.
            list[0].scrollToPosition(list[0].getAdapter().getItemCount() - 1);
            return lines(list[0]).contains("Hana：早上好");
        });

        // Hana sends with her own session, so her message arrives live from another user.
        RoomChatTest.post("v1/msg/sendWorldMsg", "{\"type\":0,\"content\":\"有人吗\"}", server.newSession(hana));
        Async.until(() -> lines(list[0]).startsWith("Hana：有人吗\n"));

        screen.findViewById(R.id.tv_input).performClick();
        View input = RoomChatTest.dialogView(screen);
        ((EditText) input.findViewById(R.id.et_input_message)).setText("大家好");
        input.findViewById(R.id.tv_send).performClick();
        // While the world tab is shown, the room's input sends to the world channel, and the
        // message lands on top.
        Async.until(() -> lines(list[0]).startsWith("Gus：大家好\n"));
        // Nothing the input sent reached the room's own messages.
        assertTrue(room.messages.stream().noneMatch(m -> m.contains("大家好")));
    }
}
