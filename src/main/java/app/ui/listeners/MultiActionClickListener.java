/*
 * Click listener whose int type picks one of four actions on target. Type 0 confirms logoff on a
 * LogoffAccountActivity, type 1 calls equipItem(10) on a GameSingingDialog, and type 2 dismisses a
 * PayDialogFragment. Any other type starts a recharge from WalletActivityV2: it shows the loading
 * view and sends the selected charge id to WalletViewModel. The route is chosen by payMethod and
 * by the third-party config's H5 flag, and each of the three routes gets its own callback built
 * with the activity.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.cosmo.account.ui.account.LogoffAccountActivity;
import com.star.cosmo.common.bean.ThirdPartyConfig;
import com.star.cosmo.common.ktx.AppSessionKt;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.wallet.bean.ChargeList;
import com.star.cosmo.wallet.ui.WalletActivityV2;
import com.star.cosmo.wallet.ui.WalletViewModel;

import app.proxy.CommonApplicationProxy;

import app.room.dialog.GameSingingDialog;
import app.room.dialog.PayDialogFragment;

import walletpay.AppPayCallback;
import walletpay.H5PayCallback;
import walletpay.WalletCallback;
import walletpay.WalletPayCoroutine;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public MultiActionClickListener(
        Object _target,
        int _type
    ) {
        this.type = _type;
        this.target = _target;
    }

    @Override
    public final void onClick(View view) {
        int flageType = this.type;
        Object clickContext = this.target;
        // Each branch casts target, so the type given at construction must match target's class.
        switch (flageType) {
            case 0: {
                LogoffAccountActivity _this_activity = (LogoffAccountActivity) clickContext;
                int initFlag = LogoffAccountActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(_this_activity, "this$0");
                _this_activity.confirmLogoff();
                break;
            }
            case 1: {
                GameSingingDialog _this_dialog = (GameSingingDialog) clickContext;
                int idle = GameSingingDialog.IDLE;
                Intrinsics.checkNotNullParameter(_this_dialog, "this$0");
                _this_dialog.equipItem(10);
                break;
            }
            case 2: {
                PayDialogFragment _this_dialog = (PayDialogFragment) clickContext;
                int initFlag = PayDialogFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(_this_dialog, "this$0");
                _this_dialog.dismiss();
                break;
            }
            default: {
                WalletActivityV2 this_activity = (WalletActivityV2) clickContext;
                Intrinsics.checkNotNullParameter(this_activity, "this$0");
                // payMethod 0 always takes the requestPay route without reading the third-party
                // config; any other value consults the config.
                if (this_activity.payMethod == 0) {
                    LoadingViewKt.toggleVisibility(this_activity.getLoading(), true);
                    WalletViewModel this_wallet = this_activity.getViewModel();
                    ChargeList.Charge charge = this_activity.selectedCharge;
                    // selectedCharge must be set before this click, because checkNotNull throws
                    // when it is null.
                    Intrinsics.checkNotNull(charge);
                    this_wallet.requestPay(charge.getId(), null, new WalletCallback(this_activity));
                } else {
                    ThirdPartyConfig thirdPartyConfig;
                    // An unset thirdPartyConfig is turned into an
                    // UninitializedPropertyAccessException and caught at once, so a missing config
                    // falls back to the default one instead of failing the click.
                    try {
                        thirdPartyConfig = CommonApplicationProxy.thirdPartyConfig;
                        if (thirdPartyConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdPartyConfig");
                            throw null;
                        }
                    } catch (UninitializedPropertyAccessException unused) {
                        // 异常初始化
                        thirdPartyConfig = AppSessionKt.getDefaultThirdPartyConfig();
                    }
                    // The H5 route runs as a coroutine; the other route calls requestAppPay. Both
                    // show the loading view first, as the payMethod 0 route does.
                    if (thirdPartyConfig.isH5Pay()) {
                        LoadingViewKt.toggleVisibility(this_activity.getLoading(), true);
                        WalletViewModel this_wallet = this_activity.getViewModel();
                        ChargeList.Charge charge = this_activity.selectedCharge;
                        Intrinsics.checkNotNull(charge);
                        int id = charge.getId();
                        H5PayCallback callback = new H5PayCallback(this_activity);
                        // The coroutine is launched in the view model's scope, so it continues
                        // after this click returns and is cancelled when the view model is
                        // cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this_wallet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletPayCoroutine(this_wallet, id, 3, callback, null));
                    } else {
                        LoadingViewKt.toggleVisibility(this_activity.getLoading(), true);
                        WalletViewModel this_wallet = this_activity.getViewModel();
                        ChargeList.Charge charge = this_activity.selectedCharge;
                        Intrinsics.checkNotNull(charge);
                        // The same charge id is used as in the other two routes; only the call and
                        // the callback type differ.
                        this_wallet.requestAppPay(charge.getId(), null, new AppPayCallback(this_activity));
                    }
                }
            }
        }
    }
}
