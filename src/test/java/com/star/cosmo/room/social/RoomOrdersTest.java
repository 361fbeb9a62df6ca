/*
 * Runs an order room end to end against the shared in-process backend. A category mapped to
 * `ORDER_ROOM` makes room 81 open as an order room. The user takes the host seat, which reveals
 * the order button, and opens the order list. From the list, the test places an order through the
 * new-order dialog, then finishes it through a confirm dialog. Each step waits on both the
 * backend's `social.orders` and the list adapter, because the screen updates asynchronously.
 * `setUp` must run first, since `SocialRooms.logIn` resets the backend and the room manager.
 * `tearDown` closes the opened screens and logs out of IM.
 */
package com.star.cosmo.room.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.click.CommonDialog;
import app.room.binding.RoomSeatBinding;
import app.room.listener.RoomSeatFragment;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import ui.room.dialog.NewOrderDialogFragment;
import ui.room.dialog.OrderListDialogFragment;

/** J-ROOM-ORDERS: the order room's order button opens its order list, which places a new order and finishes it. */
@RunWith(AppTestRunner.class)
public class RoomOrdersTest {
    /**
     * Backend state shared with the app: the test adds the category and the room to it, and later
     * reads the orders back from it.
     */
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // The seats go through the voice room, which needs the IM log-in.
        SocialRooms.logIn(server, "13800000097", "Me");
    }

    @After
    public void tearDown() {
        SocialRooms.logOut();
    }

    @Test
    public void anOrderIsPlacedAndFinished() {
        // Room 81 below is created with category 5, so this line is what gives it the order-room
        // layout with its order button.
        server.addCategory(5, "派单", RoomCommonActivity.ORDER_ROOM);
        server.rooms.add(new State.Room(81, 5, "Order Room", 1));
        RoomCommonActivity screen = SocialRooms.open(81);
        RoomSeatFragment room = (RoomSeatFragment) SocialRooms.room(screen);
        // The order button shows once you hold the host seat.
        ImageView orderButton = ((RoomSeatBinding) room.mBinding).ivOrder;
        // Before the user sits down, the button is hidden.
        assertEquals(View.GONE, orderButton.getVisibility());
        // Taking the host seat goes through the backend and IM, so the button only becomes visible
        // later; that is why the next line polls.
        room.getBinding().tvHostSeat.performClick();
        Async.until(() -> orderButton.getVisibility() == View.VISIBLE);
        orderButton.performClick();
        // The order dialogs are added to the room fragment's parent manager, so `find` searches
        // there.
        FragmentManager manager = room.getParentFragmentManager();
        OrderListDialogFragment orders = find(manager, OrderListDialogFragment.class);
        // The binding is null until the dialog's view exists. A freshly reset backend has no
        // orders, which the later `size() == 1` checks depend on.
        Async.until(() -> orders.binding != null && orders.adapter.getData().isEmpty());

        // On the list dialog, a click on `ivClose` is what brings up the new-order dialog.
        orders.binding.ivClose.performClick();
        NewOrderDialogFragment newOrder = find(manager, NewOrderDialogFragment.class);
        Async.until(() -> newOrder.binding != null);
        newOrder.binding.contentInput.setText("陪玩一局");
        // On the new-order dialog, `ivClose` submits; with content but no price, it is refused
        // with a toast and nothing reaches the backend.
        newOrder.binding.ivClose.performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        newOrder.binding.priceInput.setText("20");
        newOrder.binding.ivClose.performClick();
        // Waits on both sides: the backend holding one order, and the list reloading to show it.
        Async.until(() -> server.social.orders.size() == 1 && orders.adapter.getData().size() == 1);
        assertEquals("派单成功", ShadowToast.getTextOfLatestToast());
        // The price text "20" reaches the backend as the integer 20.
        assertEquals(20, server.social.orders.get(0).order_price);

        RecyclerView list = orders.binding.rvList;
        Async.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status);
        assertEquals("派单中>", status.getText().toString());
        // Tapping a pending order's row opens a `CommonDialog`; its `tv_confirm` finishes the
        // order, which the backend records as status 2.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CommonDialog confirm = find(manager, CommonDialog.class);
        Async.until(() -> confirm.getView() != null);
        confirm.getView().findViewById(R.id.tv_confirm).performClick();
        // Also waits for row 0's holder again, since the list rebinds after the reload.
        Async.until(() -> server.social.orders.get(0).status == 2 && orders.adapter.getData().size() == 1
                && orders.adapter.getData().get(0).getStatus() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        TextView finished = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_status);
        assertEquals("已完结✔", finished.getText().toString());

        // Tapping a finished order shows a toast instead of the confirm dialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls until the manager holds a fragment of the type and returns the first match. The
     * one-slot array lets the lambda hand the match out, because a lambda may only capture
     * effectively final locals.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        Async.until(() -> (found[0] = manager.getFragments().stream().filter(type::isInstance).findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }
}
