/*
 * Drives the wallet screen through Robolectric against the in-process backend's State and checks
 * the results on the screen, in toasts and in the server's records. Each test starts from a reset
 * server and one logged-in user with 120 diamonds. It opens WalletActivityV2 through its ARouter
 * route and waits until the view model holds both the recharge options and the balance. Whether a
 * payment succeeds is set by PayTask's test switch. tearDown clears that switch and logs out, so a
 * paid setting or a session cannot carry into the next test. Orders are read back from the
 * server's wallweb map.
 */
package com.star.cosmo.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.userdata.UserInfoManager;
import app.wallet.WalletTabFragment;
import backend.BackendServer;
import backend.State;
import backend.WallwebState;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.star.cosmo.common.router.AWalletService;

import android.content.Intent;
import android.os.Looper;
import kotlin.Unit;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-WALLET: the balance, the recharge options, and a recharge through the payment stand-in. */
@RunWith(AppTestRunner.class)
public class WalletActivityV2Test {
    /**
     * Shared by the tests and orders(), which reads the orders the app created on this server.
     */
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // Reset comes first so the order map starts empty; the exact order counts asserted below
        // depend on it.
        server.reset();
        user = server.userForPhone("13800000071");
        // The starting balance asserted on screen. A paid recharge of option 1 ends at 420, so
        // that option credits 300 (120 + 300).
        user.diamond = 120;
        Sessions.logIn(server, user);
    }

    @After
    public void tearDown() {
        // Puts payments back to unpaid. Without this, a test that set paid would make the next
        // test's first payment succeed.
        PayTask.setPaidForTest(false);
        UserInfoManager.Companion.getInstance().logout();
    }

    private static WalletActivityV2 open() {
        // Navigation only records a started intent on the shadow application. The next line builds
        // the activity from that intent, so the route's extras reach it.
        ARouter.getInstance().build("/module_wallet/WalletActivityV2").navigation(RuntimeEnvironment.getApplication());
        WalletActivityV2 activity = Robolectric.buildActivity(WalletActivityV2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The screen is usable only once both LiveData values have arrived. Before that the option
        // list can be empty and the balance text stale.
        Async.until(() -> activity.getViewModel().getCharges().getValue() != null && activity.getViewModel().getBalance().getValue() != null);
        return activity;
    }

    private static String balance(WalletActivityV2 activity) {
        return ((TextView) activity.findViewById(R.id.wallet_balance)).getText().toString();
    }

    /** Picks the option at [position] and pays; waits for the payment's answer. */
    private static String pay(WalletActivityV2 activity, int position) {
        RecyclerView list = activity.findViewById(R.id.wallet_charges);
        // Robolectric lays out no RecyclerView children until the list is measured and laid out.
        // Without this, findViewByPosition returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(position).performClick();
        // Clears earlier toasts so the wait below sees only the payment's answer.
        ShadowToast.reset();
        activity.findViewById(R.id.wallet_pay).performClick();
        Async.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    private List<WallwebState.Order> orders() {
        // A copy of the order map's values, so the list can be indexed.
        return new ArrayList<>(server.wallweb.orders.values());
    }

    @Test
    public void aRechargeEndsUnpaidUnlessThePaymentGoesThrough() throws Exception {
        WalletActivityV2 activity = open();
        assertEquals("120", balance(activity));
        // Six recharge options are offered.
        assertEquals(6, activity.getViewModel().getCharges().getValue().size());

        // The payment stand-in answers unpaid: the order stays open and nothing is credited.
        assertEquals("支付失败", pay(activity, 1));
        // One failed payment leaves exactly one order, and its status stays 0.
        assertEquals(1, orders().size());
        assertEquals(0, orders().get(0).status);
        assertEquals(120, user.diamond);
        // The balance reload after the unpaid answer is in before the next pay, so it can't land last.
        BackendServer.shared().awaitIdle(150, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        // Paid: the payment service reports the order, the server credits it, the screen shows it.
        PayTask.setPaidForTest(true);
        assertEquals("支付成功", pay(activity, 1));
        // 120 + 300 = 420. Polls because the balance reload after the paid answer is asynchronous.
        Async.until(() -> "420".equals(balance(activity)));
        assertEquals(420, user.diamond);
    }

    @Test
    public void payingWithoutAnOptionAsksForOne() {
        WalletActivityV2 activity = open();
        // No option is selected, so the toast is shown at once without reaching the server, and no
        // wait is needed.
        activity.findViewById(R.id.wallet_pay).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(0, orders().size());
    }

    @Test
    public void theWalletProviderOpensTheWalletAndTellsItsCallerWhenItCloses() {
        // Collects every string the provider's callback reports, in order.
        List<String> told = new ArrayList<>();
        ((AWalletService) ARouter.getInstance().build("/module_wallet/AWalletServiceImpl").navigation())
                .setOnAddressCallback(s -> {
                    told.add(s);
                    return Unit.INSTANCE;
                });
        // Obtaining the provider through navigation is what starts the wallet; its intent is
        // picked up here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivityV2.class.getName(), intent.getComponent().getClassName());
        ActivityController<WalletActivityV2> wallet = Robolectric.buildActivity(WalletActivityV2.class, intent).setup();
        WalletViewModel model = wallet.get().getViewModel();
        Async.until(() -> model.getCharges().getValue() != null && model.getBalance().getValue() != null);
        // Nothing is reported while the wallet is still open.
        assertTrue(told.isEmpty());
        wallet.get().finish();
        // Finishing and driving the lifecycle to destroy triggers exactly one report, "wallet".
        wallet.pause().stop().destroy();
        assertEquals(List.of("wallet"), told);
    }

    /** The charge page in tab form (more ways to pay): WeChat's order stays unpaid; the payment app's, paid, reloads the balance. */
    @Test
    public void theTabFormPaysByTheChannelPicked() throws Exception {
        WalletActivityV2 activity = open();
        // Switches the page to the tab form. It is hosted as a fragment in wallet_tab.
        activity.findViewById(R.id.wallet_channels).performClick();
        WalletTabFragment tab = (WalletTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.wallet_tab);
        Async.until(() -> tab.getAdapter().getItemCount() == 6);
        // Channel 0 is the default channel.
        assertEquals(0, tab.payChannel);
        assertEquals("支付失败", payInTab(tab, 1));
        BackendServer.shared().awaitIdle(150, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        // Picking the other channel reloads the option list, so the test waits for six items again
        // before choosing one.
        tab.requireView().findViewById(R.id.wallet_tab_app).performClick();
        Async.until(() -> tab.getAdapter().getItemCount() == 6);
        assertEquals(1, tab.payChannel);
        PayTask.setPaidForTest(true);
        assertEquals("支付成功", payInTab(tab, 1));
        Async.until(() -> "420".equals(balance(activity)));
        // One order for each payment attempt, unpaid and paid.
        assertEquals(2, orders().size());
    }

    /**
     * Same steps as pay(), applied to the fragment's own list and pay button.
     */
    private static String payInTab(WalletTabFragment tab, int position) {
        RecyclerView list = tab.requireView().findViewById(R.id.wallet_tab_charges);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(position).performClick();
        ShadowToast.reset();
        tab.requireView().findViewById(R.id.wallet_tab_pay).performClick();
        Async.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }
}
