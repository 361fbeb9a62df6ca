/*
 * Drives a room screen in which the first-charge entry opens the dialog and buys a package through
 * it. It checks the user's diamonds on the server and the package list that the app's own request
 * returns. setUp resets the server and room state and logs a user in with 10 diamonds. tearDown
 * closes the screen, turns the payment switch off and clears the stored first-charge data, so no
 * state leaks from one test into the next.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.gift.RoomManager;
import app.network2.ApiService;
import app.room.listener.FirstChargeClickHandler;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alipay.sdk.app.PayTask;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.room.ui.roombase.RoomCommonActivity;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;

import dagger.hilt.android.EntryPointAccessors;
import di.AppComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * J-FIRST-CHARGE: the first-recharge dialog opened from the room's first-charge entry, and buying a
 * package through the wallet's provider and the payment stand-in.
 */
@RunWith(AppTestRunner.class)
public class FirstChargeDialogTest {
    private State server;
    private State.User user;
    private ActivityController<RoomCommonActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        RoomManager.getInstance().reset();
        user = server.userForPhone("13800000081");
        user.diamond = 10;
        Sessions.logIn(server, user);
    }

    @After
    public void tearDown() {
        // screen is only set once a test opens the room, hence the null check.
        if (screen != null) screen.pause().stop().destroy();
        RoomManager.getInstance().reset();
        // Payments fail by default, and the switch is put back so the next test starts unpaid.
        PayTask.setPaidForTest(false);
        // Cleared because the hidden-entry test waits for this static to become non-null, and a
        // leftover value would end that wait at once.
        UserInfoManager.firstCharge = null;
        UserInfoManager.Companion.getInstance().logout();
    }

    /** The packages, loaded with the app's own call. */
    @SuppressWarnings("unchecked")
    private static FirstCharge loadPackages() throws Exception {
        // Builds the service from the app's own Retrofit through the Hilt entry point, then blocks
        // on the suspend method by passing it runBlocking's continuation.
        ApiService api = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), AppComponent.class)
                .retrofit().create(ApiService.class);
        RequestBody body = RequestBody.create("{}", MediaType.get("application/json"));
        BaseResponse<FirstCharge> response = (BaseResponse<FirstCharge>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getFirstRechargeConfigList(body, continuation));
        return response.getData();
    }

    /** The room screen of another user's room. */
    private void openRoom() {
        server.rooms.add(new State.Room(62, 2, "Charge", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity.class).putExtra(RoomCommonActivity.EXTRA_ROOM_ID, 62);
        screen = Robolectric.buildActivity(RoomCommonActivity.class, intent).setup();
    }

    /** The room screen, its first-charge entry tapped once it shows. */
    private FirstChargeDialog openFromRoom() {
        // A second call reuses the open screen, so the second purchase reopens the dialog in the
        // same room.
        if (screen == null) openRoom();
        Async.until(() -> screen.get().findViewById(R.id.tv_first_charge_entry) != null
                && screen.get().findViewById(R.id.tv_first_charge_entry).getVisibility() == View.VISIBLE);
        screen.get().findViewById(R.id.tv_first_charge_entry).performClick();
        // The dialog is shown as a child of the room fragment, so it is looked for in that
        // fragment's child manager.
        Fragment room = screen.get().getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM);
        FirstChargeDialog[] shown = new FirstChargeDialog[1];
        Async.until(() -> {
            for (Fragment f : room.getChildFragmentManager().getFragments()) {
                // Dialogs that are being removed are skipped, so a second call does not return the
                // one that just closed.
                if (f instanceof FirstChargeDialog && f.getView() != null && !f.isRemoving()) shown[0] = (FirstChargeDialog) f;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static String buy(FirstChargeDialog dialog, int tab) {
        LinearLayout tabs = dialog.requireView().findViewById(R.id.ll_first_charge_tabs);
        tabs.getChildAt(tab).performClick();
        // Earlier toasts are cleared so that the wait below ends only on the toast of this
        // purchase.
        ShadowToast.reset();
        dialog.requireView().findViewById(R.id.tv_first_charge_buy).performClick();
        // Waits for both the result toast and the dialog closing, whether or not the payment went
        // through.
        Async.until(() -> ShadowToast.getTextOfLatestToast() != null && !dialog.isAdded());
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void aPackageIsBoughtOnlyWhenThePaymentGoesThrough() throws Exception {
        assertEquals(3, loadPackages().getList().size());

        FirstChargeDialog dialog = openFromRoom();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag(RoomCommonActivity.TAG_ROOM) instanceof RoomBaseFragment);
        assertEquals(3, ((LinearLayout) dialog.requireView().findViewById(R.id.ll_first_charge_tabs)).getChildCount());
        ((LinearLayout) dialog.requireView().findViewById(R.id.ll_first_charge_tabs)).getChildAt(1).performClick();
        assertEquals("300钻石", dialog.titleView.getText().toString());
        assertEquals("¥30 立即充值", ((TextView) dialog.requireView().findViewById(R.id.tv_first_charge_buy)).getText().toString());

        // Unpaid: the dialog closes, nothing is credited, the packages are still offered.
        assertEquals("支付失败", buy(dialog, 1));
        assertEquals(10, user.diamond);
        assertEquals(3, loadPackages().getList().size());

        PayTask.setPaidForTest(true);
        assertEquals("支付成功", buy(openFromRoom(), 1));
        // The 10 diamonds from setUp plus the 300 of the package on tab 1 give 310.
        assertEquals(310, user.diamond);
        // The first recharge is made: no package is offered any more.
        assertTrue(loadPackages().getList().isEmpty());
        // The dialog of the failed attempt stays closed after the second one has opened.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theEntryStaysHiddenOnceTheFirstRechargeIsMade() {
        // Marks the user as already recharged before the room loads its first-charge data.
        server.wallweb.firstCharged.add(user.user_id);
        openRoom();
        Async.until(() -> UserInfoManager.firstCharge != null);
        assertTrue(UserInfoManager.firstCharge.getList().isEmpty());
        // With an empty package list, the entry is taken out of the layout.
        assertEquals(View.GONE, screen.get().findViewById(R.id.tv_first_charge_entry).getVisibility());
    }
}
