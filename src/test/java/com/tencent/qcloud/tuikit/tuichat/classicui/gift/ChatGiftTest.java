/*
 * Checks the gift panel of a one-to-one chat against the backend's State. The tests read diamonds,
 * charm and gift-bag counts straight from the server. setUp resets the server and creates a sender
 * with 1000 diamonds and a receiver. It logs the sender into both the app session and IM, then
 * waits until IM reports the sender's id. openPanel must run before page(), because it sets the
 * chat field whose fragment manager page() searches. pick() then clicks a gift by its shown name,
 * and the tests press send, transfer or confirm and poll for the outcome.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-GIFT-CHAT: the gift panel of a one-to-one chat, from the chat screen's gift button, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class ChatGiftTest {
    private State server;
    private State.User me;
    private State.User her;
    /**
     * Set by openPanel; page() uses its fragment manager to find the pager's page fragments.
     */
    private TUIC2CChatActivity chat;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        me = server.userForPhone("13800000221");
        her = server.userForPhone("13800000222");
        me.diamond = 1000;
        Sessions.logIn(server, me);
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // IM login completes asynchronously, so the chat screen is opened only once IM reports the
        // sender's id as the logged-in user.
        Async.until(() -> String.valueOf(me.user_id).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    private GiftDialog openPanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TUIC2CChatActivity.class).putExtra("chatId", String.valueOf(her.user_id));
        chat = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        chat.gift.performClick();
        // The panel is added asynchronously under the "gift" tag.
        Async.until(() -> chat.getSupportFragmentManager().findFragmentByTag("gift") != null);
        return (GiftDialog) chat.getSupportFragmentManager().findFragmentByTag("gift");
    }

    private RecyclerView page(GiftDialog panel, int page) {
        Async.until(() -> panel.getRoot() != null && ((androidx.viewpager2.widget.ViewPager2) panel.getRoot().findViewById(R.id.viewPager)).getAdapter() != null);
        ((androidx.viewpager2.widget.ViewPager2) panel.getRoot().findViewById(R.id.viewPager)).setCurrentItem(page, false);
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id; the lookup
        // assumes that id equals the position. The wait lasts until that page's grid has items.
        Async.until(() -> {
            Fragment f = chat.getSupportFragmentManager().findFragmentByTag("f" + page);
            return f != null && f.getView() != null && ((RecyclerView) f.getView()).getAdapter().getItemCount() > 0;
        });
        return (RecyclerView) chat.getSupportFragmentManager().findFragmentByTag("f" + page).getView();
    }

    /**
     * Retries until a bound holder shows the name, then clicks only the first match. Holders that
     * are off screen return null and are skipped.
     */
    private static void pick(RecyclerView grid, String name) {
        Async.until(() -> {
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString())) {
                    holder.itemView.performClick();
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aGiftFromTheCatalogueCostsDiamondsAndOneFromTheBagComesOutOfIt() {
        // The bag holds one of gift 2. A mutable map is used so the server can decrement the count
        // in place.
        server.giftBags.put(me.user_id, new LinkedHashMap<>(Map.of(2, 1)));
        GiftDialog panel = openPanel();
        pick(page(panel, 0), "玫瑰");
        panel.getRoot().findViewById(R.id.tv_send).performClick();
        // The server takes the diamonds before it adds the charm: wait for both.
        Async.until(() -> me.diamond == 999 && server.profile.charm.get(her.user_id) != null);
        // The catalogue gift costs 1 diamond (1000 to 999) and adds 1 charm.
        assertEquals(1L, (long) server.profile.charm.get(her.user_id));
        Async.until(() -> "999".equals(((TextView) panel.getRoot().findViewById(R.id.tv_balance)).getText().toString()));

        // Page 4 lists the bag. The bag gift adds 520 charm (1 + 520 = 521), empties its slot and
        // spends no diamonds.
        pick(page(panel, 4), "火箭");
        panel.getRoot().findViewById(R.id.tv_send).performClick();
        Async.until(() -> server.giftBags.get(me.user_id).get(2) == 0);
        assertEquals(521L, (long) server.profile.charm.get(her.user_id));
        assertEquals(999, me.diamond);
    }

    @Test
    public void aBagGiftSentAgainAfterTheBagReloadsIsNotBoughtWithDiamonds() {
        // Two of gift 2 in the bag, so a second send would still find one.
        server.giftBags.put(me.user_id, new LinkedHashMap<>(Map.of(2, 2)));
        GiftDialog panel = openPanel();
        pick(page(panel, 4), "火箭");
        // Keeps the current adapter instance. Sending from the bag makes the panel install a new
        // adapter once the bag reloads.
        Object pages = ((androidx.viewpager2.widget.ViewPager2) panel.getRoot().findViewById(R.id.viewPager)).getAdapter();
        panel.getRoot().findViewById(R.id.tv_send).performClick();
        Async.until(() -> ((androidx.viewpager2.widget.ViewPager2) panel.getRoot().findViewById(R.id.viewPager)).getAdapter() != pages);
        // The reload cleared the selection, so this press only prompts for a gift and nothing is
        // bought or taken.
        panel.getRoot().findViewById(R.id.tv_send).performClick();
        assertEquals("请选择礼物", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, me.diamond);
        // Only the first send consumed a gift, 2 to 1.
        assertEquals(1, (int) server.giftBags.get(me.user_id).get(2));
    }

    @Test
    public void aTransferNeedsTheWalletPasswordAndIsRolledBack() {
        GiftDialog panel = openPanel();
        // Waits until the balance has loaded before trying a transfer.
        Async.until(() -> panel.getRoot() != null && !"".contentEquals(((TextView) panel.getRoot().findViewById(R.id.tv_balance)).getText()));
        panel.getRoot().findViewById(R.id.tv_transfer).performClick();
        // Without a whitelist entry, the transfer is refused with a toast.
        Async.until(() -> "暂无转账权限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        server.mine.whiteList.add(me.user_id);
        server.mine.walletPasswords.put(me.user_id, "123456");
        panel.getRoot().findViewById(R.id.tv_transfer).performClick();
        // With the whitelist entry and a password stored, the transfer form becomes visible.
        Async.until(() -> panel.getRoot().findViewById(R.id.ll_transfer).getVisibility() == View.VISIBLE);
        ((EditText) panel.getRoot().findViewById(R.id.et_amount)).setText("100");
        ((EditText) panel.getRoot().findViewById(R.id.et_password)).setText("654321");
        panel.getRoot().findViewById(R.id.tv_transfer_confirm).performClick();
        Async.until(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The wrong password moves no diamonds.
        assertEquals(1000, me.diamond);

        ((EditText) panel.getRoot().findViewById(R.id.et_password)).setText("123456");
        panel.getRoot().findViewById(R.id.tv_transfer_confirm).performClick();
        // The correct password takes 100 (1000 to 900) and shows a RollBackDialog under the
        // "CommonAlertDialog" tag.
        Async.until(() -> me.diamond == 900 && chat.getSupportFragmentManager().findFragmentByTag("CommonAlertDialog") != null);
        RollBackDialog rollBack = (RollBackDialog) chat.getSupportFragmentManager().findFragmentByTag("CommonAlertDialog");
        Async.until(() -> rollBack.getView() != null);
        // Confirming the dialog undoes the transfer.
        rollBack.requireView().findViewById(R.id.tv_confirm).performClick();
        Async.until(() -> me.diamond == 1000);
        // The total is conserved: with the sender back at 1000, the receiver holds 0.
        assertEquals(1000, her.diamond + me.diamond);
    }

    @Test
    public void aUserWhoBlockedYouCannotBeGivenAnything() {
        List<Integer> blocked = new ArrayList<>();
        blocked.add(me.user_id);
        // The receiver's blacklist names the sender, so the gift button is refused.
        server.blackLists.put(her.user_id, blocked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TUIC2CChatActivity.class).putExtra("chatId", String.valueOf(her.user_id));
        chat = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        chat.gift.performClick();
        Async.until(() -> "对方已将你拉黑，无法私聊".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Async.until(() -> chat.getSupportFragmentManager().findFragmentByTag("gift") == null);
        // No charm was ever recorded for the receiver.
        assertFalse(server.profile.charm.containsKey(her.user_id));
    }
}
