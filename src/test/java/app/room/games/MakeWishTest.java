/*
 * Drives the make-a-wish sheet of the wish activity end to end: a gift is chosen in the gift
 * dialog, wish coins are bought with diamonds, and a wish spends them on that gift. Each step is a
 * dialog opened from the one before. After each server call the test checks both the sheet's
 * labels and the backend's diamonds, activity points and gift bag.
 */
package app.room.games;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.ui.roombase.RoomCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.gift2.WishGiftDialog;
import app.room.dialog.CapsuleObtainDialog;
import app.room.dialog.CapsuleToysResultDialog;
import app.room.dialog.MakeWishDialog;
import app.room.dialog.MakeWishPurchaseDialog;
import app.room.dialog.WishDialog;
import backend.GamesState;
import backend.State;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-GAME-WISH, J-GIFT-WISH: the make-a-wish sheet of the wish activity: a gift chosen, wish coins bought, the wish made. */
@RunWith(AppTestRunner.class)
public class MakeWishTest {
    private State server;
    private State.User user;
    private GamesState.Activity activity;
    private RoomCommonActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Sessions.resetBackend();
        user = GameRooms.signIn(server, "13800000163");
        // The returned activity is kept so its points can be read straight from the backend after
        // the wish.
        activity = server.games.addActivity(9, "许愿", 90, 10);
        // One banner of category 5 carrying activity 9 is enough for tapBanner to reach the wish
        // dialog.
        server.games.addBanner(1, 5, "9", null);
        screen = GameRooms.open();
    }

    @After
    public void tearDown() {
        GameRooms.close(screen);
    }

    @Test
    public void aGiftChosenIsWishedForWithCoinsBought() {
        GameRooms.tapBanner(screen, "9");
        WishDialog wish = find(WishDialog.class);
        wish.getBinding().ivMakeWish.performClick();
        MakeWishDialog sheet = find(MakeWishDialog.class);
        // The score starts at 0 because the user holds no points in activity 9; waiting for it
        // shows the sheet has loaded before its buttons are tried.
        Async.until(() -> "0".contentEquals(sheet.getBinding().scoreText.getText()));

        ShadowToast.reset();
        sheet.getBinding().btnWish.performClick();
        // With no gift chosen, the wish button only shows a toast.
        assertEquals("请先选择心愿礼物", ShadowToast.getTextOfLatestToast());
        sheet.getBinding().btnSelectGift.performClick();
        WishGiftDialog gifts = find(WishGiftDialog.class);
        RecyclerView list = gifts.binding.rvList;
        // The list fills from the server, so position 1 is waited for; that row is the gift the
        // sheet then names.
        Async.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        gifts.binding.confirmButton.performClick();
        assertEquals("火箭", sheet.getBinding().tvWishGift.getText().toString());

        // A rocket costs 520 diamonds: 52 coins of 10 diamonds.
        user.diamond = 600;
        sheet.getBinding().btnBuy.performClick();
        MakeWishPurchaseDialog purchase = find(MakeWishPurchaseDialog.class);
        // Waiting for the price of 10 shows the purchase dialog has loaded before the quantity is
        // typed.
        Async.until(() -> "10".contentEquals(purchase.getBinding().tvPrice.getText()));
        purchase.getBinding().etQuantity.setText("52");
        purchase.getBinding().btnRandom.performClick();
        assertEquals(52, find(CapsuleToysResultDialog.class).getCount());
        // 600 minus 52 coins at 10 each (520) leaves 80.
        assertEquals(80, user.diamond);
        // The sheet's score moves to the 52 coins bought, enough for the gift.
        Async.until(() -> "52".contentEquals(sheet.getBinding().scoreText.getText()));

        sheet.getBinding().btnWish.performClick();
        CapsuleObtainDialog won = find(CapsuleObtainDialog.class);
        assertEquals("火箭", won.getRedemption().getGift_list().get(0).getGift_name());
        // The wish spends all 52 points, leaving 0, and puts one of gift 2 in the user's bag.
        assertEquals(0, (int) activity.points.get(user.user_id));
        assertEquals(1, (int) server.giftBags.get(user.user_id).get(2));

        sheet.getBinding().btnWish.performClick();
        // With 0 points a second wish only toasts, and the bag still holds one.
        Async.until(() -> "心愿币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, (int) server.giftBags.get(user.user_id).get(2));
    }

    @Test
    public void plusOnAnEmptyQuantityStartsAtOne() {
        GameRooms.tapBanner(screen, "9");
        find(WishDialog.class).getBinding().ivMakeWish.performClick();
        find(MakeWishDialog.class).getBinding().btnBuy.performClick();
        MakeWishPurchaseDialog purchase = find(MakeWishPurchaseDialog.class);
        purchase.getBinding().etQuantity.setText("");
        // With the field emptied, one press must give the text 1.
        purchase.getBinding().btnRelease.performClick();
        assertEquals("1", purchase.getBinding().etQuantity.getText().toString());
    }

    /**
     * Shortcut so that every lookup in this class uses this test's screen.
     */
    private <T extends Fragment> T find(Class<T> type) {
        return GameRooms.find(screen, type);
    }
}
