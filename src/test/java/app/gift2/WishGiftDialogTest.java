/*
 * Opens the wish-gift sheet twice over one FragmentActivity. The first time it confirms with no
 * gift picked, which closes the sheet and hands nothing on. The second time it picks the row at
 * position 1 and confirms, which hands on exactly that gift. The listener built from each lambda
 * collects what it is given into chosen.
 */
package app.gift2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.room.bean.GiftListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.State;
import kotlin.Unit;
import room.create.GiftSelectListener;
import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-GIFT-WISH: the wish-gift sheet lists the catalogue from the backend stand-in and hands on the gift chosen. */
@RunWith(AppTestRunner.class)
public class WishGiftDialogTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        Sessions.logIn(server, server.userForPhone("13800000211"));
    }

    @Test
    public void theChosenGiftOfTheCatalogueIsHandedOnWhenConfirmed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<GiftListBean.GiftListBeanItem> chosen = new ArrayList<>();
        WishGiftDialog sheet = new WishGiftDialog(new GiftSelectListener(item -> {
            chosen.add(item);
            return Unit.INSTANCE;
        }));
        sheet.show(activity.getSupportFragmentManager(), "wish");
        // Waits for the binding and for the four catalogue gifts to be in the adapter.
        Async.until(() -> sheet.binding != null && sheet.binding.rvList.getAdapter().getItemCount() == 4);
        // Kept so the end of the test can check that the first sheet's list has left the window.
        RecyclerView list = sheet.binding.rvList;

        sheet.binding.confirmButton.performClick();
        Async.until(() -> !sheet.isAdded());
        // Confirming without a selection closes the sheet but hands nothing on.
        assertTrue(chosen.isEmpty());

        WishGiftDialog again = new WishGiftDialog(new GiftSelectListener(item -> {
            chosen.add(item);
            return Unit.INSTANCE;
        }));
        again.show(activity.getSupportFragmentManager(), "wish");
        Async.until(() -> again.binding != null && again.binding.rvList.getAdapter().getItemCount() == 4);
        RecyclerView gifts = again.binding.rvList;
        // Rows are laid out after the data arrives, so this waits for the holder at position 1.
        Async.until(() -> gifts.findViewHolderForAdapterPosition(1) != null);
        assertEquals("火箭", ((TextView) gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_gift_name)).getText().toString());
        gifts.findViewHolderForAdapterPosition(1).itemView.performClick();
        again.binding.confirmButton.performClick();
        Async.until(() -> !again.isAdded());
        assertEquals(1, chosen.size());
        // Row 1 holds the gift with id 2.
        assertEquals(2, chosen.get(0).getGift().getGift_id());
        // The first sheet's views are detached once it has been dismissed.
        assertFalse(list.isAttachedToWindow());
    }
}
