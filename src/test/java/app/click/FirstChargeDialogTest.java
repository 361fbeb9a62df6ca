package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.network2.ApiService;
import app.room.listener.FirstChargeClickHandler;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alipay.sdk.app.PayTask;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.FirstCharge;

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
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/**
 * J-FIRST-CHARGE: the first-recharge dialog as the room's first-charge entry opens it (the room
 * screen has no such entry yet, so the test hosts the dialog the way FirstChargeClickListener
 * does), and buying a package through the wallet's provider and the payment stand-in.
 */
@RunWith(AppTestRunner.class)
public class FirstChargeDialogTest {
    private State server;
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        user = server.userForPhone("13800000081");
        user.diamond = 10;
        Sessions.logIn(server, user);
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
        UserInfoManager.Companion.getInstance().logout();
    }

    /** The packages, loaded with the app's own call. */
    @SuppressWarnings("unchecked")
    private static FirstCharge loadPackages() throws Exception {
        ApiService api = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), AppComponent.class)
                .retrofit().create(ApiService.class);
        RequestBody body = RequestBody.create("{}", MediaType.get("application/json"));
        BaseResponse<FirstCharge> response = (BaseResponse<FirstCharge>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getFirstRechargeConfigList(body, continuation));
        return response.getData();
    }

    private static FirstChargeDialog show(FragmentActivity host, FirstCharge firstCharge) {
        FirstChargeDialog dialog = new FirstChargeDialog();
        dialog.firstCharge = firstCharge;
        dialog.callback = new FirstChargeClickHandler(dialog);
        dialog.show(host.getSupportFragmentManager(), dialog.getTag());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String buy(FirstChargeDialog dialog, int tab) {
        LinearLayout tabs = dialog.requireView().findViewById(R.id.ll_first_charge_tabs);
        tabs.getChildAt(tab).performClick();
        ShadowToast.reset();
        dialog.requireView().findViewById(R.id.tv_first_charge_buy).performClick();
        Async.until(() -> ShadowToast.getTextOfLatestToast() != null && !dialog.isAdded());
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void aPackageIsBoughtOnlyWhenThePaymentGoesThrough() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FirstCharge packages = loadPackages();
        assertEquals(3, packages.getList().size());

        FirstChargeDialog dialog = show(host, packages);
        assertEquals(3, ((LinearLayout) dialog.requireView().findViewById(R.id.ll_first_charge_tabs)).getChildCount());
        ((LinearLayout) dialog.requireView().findViewById(R.id.ll_first_charge_tabs)).getChildAt(1).performClick();
        assertEquals("300钻石", dialog.titleView.getText().toString());
        assertEquals("¥30 立即充值", ((TextView) dialog.requireView().findViewById(R.id.tv_first_charge_buy)).getText().toString());

        // Unpaid: the dialog closes, nothing is credited, the packages are still offered.
        assertEquals("支付失败", buy(dialog, 1));
        assertEquals(10, user.diamond);
        assertEquals(3, loadPackages().getList().size());

        PayTask.setPaidForTest(true);
        assertEquals("支付成功", buy(show(host, packages), 1));
        assertEquals(310, user.diamond);
        // The first recharge is made: no package is offered any more.
        assertTrue(loadPackages().getList().isEmpty());
        assertFalse(dialog.isAdded());
    }
}
