/*
 * Exercises the room gift panel against the shared backend state. setUp resets that state, creates
 * three named users and room 61 with owner, Bob and me in seats 0 to 2, and starts recording
 * routes. openPanel logs in as me, including the IM login, opens the room screen, waits for the
 * seats and the room info, then taps the bottom bar's gift button and finds the dialog that is
 * attached to the content view. The page, pickGift, pickUser and shown helpers poll until the item
 * they need is bound or visible before they act. The tests then check diamonds taken, charm and
 * wealth given, bag counts, toasts and the noble route.
 */
package com.star.cosmo.room.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.GiftSeatBean;
import com.star.cosmo.room.ui.RoomSelectGiftFragment;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.click.ConfirmDialog;
import app.gift.RoomManager;
import app.room.binding.RoomBinding;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import room.adapter.UserAvatarAdapter;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Routes;
import testing.Sessions;

/** J-GIFT-ROOM: the room's gift panel from the bottom bar's gift button, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class RoomGiftPanelTest {
    private State server;
    private State.User me;
    private State.User owner;
    private State.User bob;
    private State.Room room;
    private RoomCommonActivity screen;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        RoomManager.getInstance().state.roomId = -1;
        me = server.userForPhone("13800000201");
        me.nick_name = "Me";
        owner = server.userForPhone("13800000202");
        owner.nick_name = "Owner";
        bob = server.userForPhone("13800000203");
        bob.nick_name = "Bob";
        // Room id 61 is the id that openPanel passes as extraRoomId.
        room = new State.Room(61, 1, "Gifts", 1);
        room.owner_id = owner.user_id;
        // me sits in seats[2], yet the first test expects only owner and Bob to be offered as
        // receivers.
        room.seats[0] = owner.user_id;
        room.seats[1] = bob.user_id;
        room.seats[2] = me.user_id;
        server.rooms.add(room);
        // Recording starts here so that the noble test can later ask whether the NobleActivity
        // route was requested.
        Routes.record();
    }

    /** The room as [me], its gift panel opened from the bottom bar. */
    private RoomSelectGiftDialog openPanel() {
        Sessions.logIn(server, me);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // Polls until the IM SDK reports me's id as its logged-in user, so the room screen opens
        // with the IM session already in place.
        Async.until(() -> String.valueOf(me.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra("extraRoomId", 61);
        screen = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup().get();
        Async.until(() -> screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) != null);
        PartyRoomFragment fragment = (PartyRoomFragment) screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        // Seat item 0 must be Bob, who sits in seats[1], so the seat list reflects the server's
        // seats before the gift button is tapped. Waiting for roomInfo as well means the panel
        // opens with the room data loaded.
        Async.until(() -> fragment.seatAdapter.getItemCount() == 8 && "Bob".equals(fragment.seatAdapter.differ.getCurrentList().get(0).getUserName())
                && fragment.getViewModel().roomInfo.getValue() != null);
        ((RoomBinding) fragment.mBinding).bottomBar.findViewById(R.id.iv_gift).performClick();
        // The panel is added as a view inside the activity's content frame, not as a fragment, so
        // it is found by scanning that frame's children.
        ViewGroup content = screen.findViewById(android.R.id.content);
        RoomSelectGiftDialog[] found = new RoomSelectGiftDialog[1];
        Async.until(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof RoomSelectGiftDialog) found[0] = (RoomSelectGiftDialog) content.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * setCurrentItem without smooth scrolling, then a wait until the page fragment tagged "f" plus
     * the page number has a binding and a non-empty gift grid. Pages are only created when they
     * are selected, so a later lookup by tag would fail without this wait.
     */
    private RecyclerView page(RoomSelectGiftDialog panel, int page) {
        panel.getViewPager().setCurrentItem(page, false);
        Async.until(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + page);
            return f instanceof RoomSelectGiftFragment && ((RoomSelectGiftFragment) f).getBinding() != null
                    && ((RoomSelectGiftFragment) f).getBinding().contentView.getAdapter().getItemCount() > 0;
        });
        return ((RoomSelectGiftFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + page)).getBinding().contentView;
    }

    /**
     * Only rows that are bound have view holders, so the loop skips null holders and polls again.
     * It clicks the first gift whose shown name matches.
     */
    private static void pickGift(RecyclerView grid, String name) {
        Async.until(() -> {
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).getText().toString())) {
                    holder.itemView.performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Receivers are matched by id, comparing the string form of user_id with GiftSeatBean's string
     * id. A user who is not offered leads to no click.
     */
    private void pickUser(RoomSelectGiftDialog panel, State.User user) {
        RecyclerView users = panel.findViewById(R.id.rv_list_user);
        List<GiftSeatBean> seats = ((UserAvatarAdapter) users.getAdapter()).getData();
        for (int i = 0; i < seats.size(); i++) {
            if (String.valueOf(user.user_id).equals(seats.get(i).getUserId())) {
                int position = i;
                Async.until(() -> users.findViewHolderForAdapterPosition(position) != null);
                users.findViewHolderForAdapterPosition(position).itemView.performClick();
            }
        }
    }

    /**
     * Returns a fragment of the given type that has a view; if several match, the last one in the
     * manager's list wins.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        Fragment[] found = new Fragment[1];
        Async.until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void aGiftToAllSeatedUsersAndThenTenToOneMoveDiamondsAndCharmAndShowInTheRoom() {
        me.diamond = 1000;
        RoomSelectGiftDialog panel = openPanel();
        // You are seated too, but only the others are offered as receivers.
        List<GiftSeatBean> offered = ((UserAvatarAdapter) ((RecyclerView) panel.findViewById(R.id.rv_list_user)).getAdapter()).getData();
        // Three people are seated, but only owner and Bob are offered, because the sender is left
        // out.
        assertEquals(2, offered.size());
        // The balance label reads the diamond count followed by the recharge text, so it shows
        // that the panel loaded me's 1000 diamonds.
        Async.until(() -> "1000 充值 >".equals(((TextView) panel.findViewById(R.id.tv_balance)).getText().toString()));

        pickGift(page(panel, 0), "玫瑰");
        // The rose goes to both offered receivers: 1000 becomes 998 and each receiver gains 1
        // charm, so it costs 1 diamond per receiver.
        panel.findViewById(R.id.tv_select_all).performClick();
        panel.findViewById(R.id.tv_send).performClick();
        Async.until(() -> me.diamond == 998);
        assertEquals(1L, (long) server.profile.charm.get(owner.user_id));
        assertEquals(1L, (long) server.profile.charm.get(bob.user_id));
        PartyRoomFragment fragment = (PartyRoomFragment) screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        Async.until(() -> fragment.getViewModel().floatScreen.getValue() != null);
        assertEquals("玫瑰", fragment.getViewModel().floatScreen.getValue().getGiftMsg().getGift_name());
        Async.until(() -> "998 充值 >".equals(((TextView) panel.findViewById(R.id.tv_balance)).getText().toString()));

        // A second tap on select-all clears the selection, so after pickUser only Bob receives;
        // the owner's charm stays 1.
        panel.findViewById(R.id.tv_select_all).performClick();
        pickUser(panel, bob);
        panel.findViewById(R.id.et_input_num).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The count picker pops up as the last child of the content frame, and its ll_num row
        // holds the preset counts.
        Async.until(() -> content.getChildAt(content.getChildCount() - 1) instanceof com.star.cosmo.room.view.NumSelectAttachPopup);
        ViewGroup counts = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.ll_num);
        for (int i = 0; i < counts.getChildCount(); i++) {
            if ("10".contentEquals(((TextView) counts.getChildAt(i)).getText())) counts.getChildAt(i).performClick();
        }
        assertEquals("10", ((TextView) panel.findViewById(R.id.et_input_num)).getText().toString());
        panel.findViewById(R.id.tv_send).performClick();
        // Ten roses at 1 each: 998 minus 10 is 988, and Bob's charm goes from 1 to 11.
        Async.until(() -> me.diamond == 988);
        assertEquals(11L, (long) server.profile.charm.get(bob.user_id));
        assertEquals(1L, (long) server.profile.charm.get(owner.user_id));
    }

    @Test
    public void tooFewDiamondsSendNothing() {
        me.diamond = 100;
        RoomSelectGiftDialog panel = openPanel();
        pickGift(page(panel, 0), "火箭");
        pickUser(panel, bob);
        panel.findViewById(R.id.tv_send).performClick();
        Async.until(() -> "钻石余额不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(100, me.diamond);
        // Nothing at all was recorded for Bob: the charm map has no entry for him rather than a 0.
        assertFalse(server.profile.charm.containsKey(bob.user_id));
    }

    @Test
    public void aNoblesGiftOffersTheNoblePage() {
        me.diamond = 5000;
        RoomSelectGiftDialog panel = openPanel();
        // Page 3 holds the noble gift. Sending it raises a confirm dialog instead of a send, and
        // confirming asks for the NobleActivity route while the diamonds stay at 5000.
        pickGift(page(panel, 3), "王冠");
        pickUser(panel, bob);
        panel.findViewById(R.id.tv_send).performClick();
        ConfirmDialog offer = shown(ConfirmDialog.class);
        assertEquals("去开通", ((TextView) offer.requireView().findViewById(R.id.tv_confirm)).getText().toString());
        offer.requireView().findViewById(R.id.tv_confirm).performClick();
        Async.until(() -> Routes.asked("/module_business/NobleActivity"));
        assertEquals(5000, me.diamond);
    }

    @Test
    public void theWholeBagGoesToOneUserAfterConfirming() throws Exception {
        // The bag holds 3 of gift 1 and 1 of gift 2. Map.of is immutable, so it is copied into a
        // LinkedHashMap, which the server can lower to 0.
        server.giftBags.put(me.user_id, new java.util.LinkedHashMap<>(Map.of(1, 3, 2, 1)));
        RoomSelectGiftDialog panel = openPanel();
        // Page 4 is the bag page, and only on it is the send-whole-bag button checked visible.
        page(panel, 4);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tv_all_send).getVisibility());
        // With no receiver chosen, send-whole-bag only shows a toast and sends nothing.
        panel.findViewById(R.id.tv_all_send).performClick();
        Async.until(() -> "请选择一位用户赠送礼物".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        pickUser(panel, bob);
        panel.findViewById(R.id.tv_all_send).performClick();
        shown(ConfirmDialog.class).requireView().findViewById(R.id.tv_confirm).performClick();
        // The whole bag's value reaches Bob as 523 charm in one confirmed send.
        Async.until(() -> server.profile.charm.getOrDefault(bob.user_id, 0L) == 523L);
        // The send's answer is in (its bag is taken from in the same call) before the bag is read.
        BackendServer.shared().awaitIdle(150, 5000);
        assertEquals(0, (int) server.giftBags.get(me.user_id).get(1));
        assertEquals(0, (int) server.giftBags.get(me.user_id).get(2));
        // The sender's wealth grows by the same 523 that Bob's charm did.
        assertTrue(server.profile.wealth.get(me.user_id) == 523L);
    }

    @Test
    public void tenBlindBoxesToOneUserAreOpenedByTheRoom() {
        me.diamond = 1000;
        RoomSelectGiftDialog panel = openPanel();
        pickGift(page(panel, 1), "幸运盒");
        pickUser(panel, bob);
        panel.findViewById(R.id.et_input_num).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        Async.until(() -> content.getChildAt(content.getChildCount() - 1) instanceof com.star.cosmo.room.view.NumSelectAttachPopup);
        ViewGroup counts = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.ll_num);
        for (int i = 0; i < counts.getChildCount(); i++) {
            if ("10".contentEquals(((TextView) counts.getChildAt(i)).getText())) counts.getChildAt(i).performClick();
        }
        panel.findViewById(R.id.tv_send).performClick();
        // Each box costs its cheapest gift (50) and gives Bob one of its gifts.
        Async.until(() -> me.diamond == 500 && server.profile.charm.getOrDefault(bob.user_id, 0L) == 500L);
        PartyRoomFragment fragment = (PartyRoomFragment) screen.getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        Async.until(() -> fragment.getViewModel().floatScreen.getValue() != null);
        // The room's float screen names the gift that the box opened, not the box itself.
        assertEquals("幸运盒礼物", fragment.getViewModel().floatScreen.getValue().getGiftMsg().getGift_name());
    }
}
