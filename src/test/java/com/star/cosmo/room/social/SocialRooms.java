package com.star.cosmo.room.social;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import testing.Async;

/** Opens a room screen as its route does, and finds views shown over it. */
final class SocialRooms {
    private SocialRooms() {
    }

    private static final List<ActivityController<RoomCommonActivity>> opened = new ArrayList<>();

    static RoomCommonActivity open(int roomId) {
        return openScreen(roomId).get();
    }

    /** The room screen's controller, to take the screen through the rest of its life. */
    static ActivityController<RoomCommonActivity> openScreen(int roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra(RoomCommonActivity.EXTRA_ROOM_ID, roomId);
        ActivityController<RoomCommonActivity> controller = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
        opened.add(controller);
        RoomCommonActivity screen = controller.get();
        Async.until(() -> screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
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
        Async.until(() -> (found[0] = find(screen.getWindow().getDecorView(), type)) != null);
        return type.cast(found[0]);
    }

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
