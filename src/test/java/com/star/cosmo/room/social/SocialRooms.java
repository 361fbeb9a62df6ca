package com.star.cosmo.room.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.gift.RoomManager;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import backend.State;
import com.tencent.imsdk.v2.V2TIMManager;
import testing.Sessions;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.robolectric.Robolectric;
import room.message.RoomMessageListFragment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import testing.Async;

/** Opens a room screen as its route does, and finds views shown over it. */
final class SocialRooms {
    private SocialRooms() {
    }

    /**
     * Kept across tests, so it can hold controllers from an earlier test's application; closeAll
     * skips those and empties the list.
     */
    private static final List<ActivityController<RoomCommonActivity>> opened = new ArrayList<>();

    /** The logged-in user's login reply turned into a guild member's (guild 3) of live level 7, who sees the guild tabs. */
    static void beGuildHost() {
        // The login reply goes through JSON and back, so only live_level and guild change and
        // every other saved field is kept.
        UserInfoManager users = UserInfoManager.Companion.getInstance();
        JsonObject login = GsonUtils.getGson().toJsonTree(users.getLoginUserInfo()).getAsJsonObject();
        login.getAsJsonObject("userInfo").addProperty("live_level", 7);
        JsonObject guild = new JsonObject();
        guild.addProperty("guild_id", 3);
        login.add("guild", guild);
        users.saveLoginUserInfo(GsonUtils.fromJson(login.toString(), LoginUserInfoBean.class));
    }

    /** A fresh backend and room manager, and the user of [phone] named [nick] logged in to the app and to IM. */
    static State.User logIn(State server, String phone, String nick) {
        server.reset();
        RoomManager.getInstance().reset();
        // Set after reset, so the manager starts in room -1 whatever reset leaves there.
        RoomManager.getInstance().state.roomId = -1;
        State.User user = server.userForPhone(phone);
        user.nick_name = nick;
        Sessions.logIn(server, user);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // The IM server must have the log-in too: an earlier test's IM user, not logged out, may have the same id after the reset.
        Async.until(() -> String.valueOf(user.user_id).equals(V2TIMManager.getInstance().getLoginUser()) && imOnline(server, user));
        // Runs the work the log-ins posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    private static boolean imOnline(State server, State.User user) {
        // Read under the server's lock, since Async.until polls this while the backend may change
        // the set.
        synchronized (server) {
            return server.imOnline.contains(user.user_id);
        }
    }

    /** Closes this test's room screens and logs out of IM. */
    static void logOut() {
        // The screens close first, so none is still taking room events when IM logs out.
        closeAll();
        ImLoginManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The entered room screen; use openScreen to drive the screen through pause, stop and destroy.
     */
    static RoomCommonActivity open(int roomId) {
        return openScreen(roomId).get();
    }

    /** The room screen's controller, to take the screen through the rest of its life. */
    static ActivityController<RoomCommonActivity> openScreen(int roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra(RoomCommonActivity.EXTRA_ROOM_ID, roomId);
        // setup() takes the screen through create, start and resume.
        ActivityController<RoomCommonActivity> controller = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        // Recorded so closeAll can destroy it at the end of the test.
        opened.add(controller);
        RoomCommonActivity screen = controller.get();
        Async.until(() -> screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
        // Entered: entering empties the message lists (EnterRoomEvent), then lists the room's notice (type 3).
        Async.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RoomMessageListFragment
                && ((RoomMessageListFragment) f).adapter.getData().stream().anyMatch(m -> m.type == 3)));
        return controller;
    }

    /** Closes the room screens this test opened, so their lists stop taking the room's events. */
    static void closeAll() {
        for (ActivityController<RoomCommonActivity> controller : opened) {
            // Screens of earlier tests (another application) are left alone.
            RoomCommonActivity screen = controller.get();
            if (screen.getApplication() == RuntimeEnvironment.getApplication() && !screen.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    static PartyRoomFragment room(RoomCommonActivity screen) {
        return (PartyRoomFragment) screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
    }

    /** The first view of the type in the screen's window, waiting for it to appear. */
    static <T extends View> T find(Activity screen, Class<T> type) {
        Object[] found = new Object[1];
        // The array carries the hit out of the lambda; the whole window is searched again on every
        // poll.
        Async.until(() -> (found[0] = find(screen.getWindow().getDecorView(), type)) != null);
        return type.cast(found[0]);
    }

    /**
     * Depth-first, parent before children: the view itself if it matches, else the first match in
     * child order, else null.
     */
    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
