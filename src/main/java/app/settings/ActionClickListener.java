/*
 * Handles a click by running one of four screen actions, picked by the kind given at construction,
 * on a target object that the branch casts to the type it expects. Kind 0 closes the real-name
 * screen, and kind 1 reports type 0 to the room-config dialog and closes it. Kind 2 opens an input
 * popup prefilled with the room notice, and every other kind starts a wallet charge for the
 * fragment's selected item. A target whose type does not match its kind fails with
 * ClassCastException at click time, not at construction.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import walletpay.WalletPayCoroutine;
import app.proxy.CommonApplicationProxy;
import app.room.dialog.RoomConfigDialog;
import app.wallet.AppChargeCallback;
import app.wallet.DefaultChargeCallback;
import app.wallet.H5ChargeCallback;
import app.wallet.WalletTabFragment;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.star.cosmo.common.bean.ThirdPartyConfig;
import com.star.cosmo.common.ktx.AppSessionKt;
import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.star.cosmo.room.bean.RoomInfoBean;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import com.star.cosmo.wallet.bean.ChargeList;
import com.star.cosmo.wallet.ui.WalletViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0, 1 and 2 are matched explicitly; any other value, negative ones included,
     * takes the wallet branch.
     */
    public final int kind;
    /**
     * Receiver of the action; e.g. kind 2 needs a RoomBaseFragment and kind 7 a WalletTabFragment.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                RealNameAuthenticationActivity activity = (RealNameAuthenticationActivity) obj;
                int staticField = RealNameAuthenticationActivity.NO_VALUE;
                // Throws, naming this$0, if the target is null, before any screen method is
                // called.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            case 1:
                RoomConfigDialog dialog = (RoomConfigDialog) obj;
                int dialogValue = RoomConfigDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The selection listener is optional; when it is null the dialog still closes.
                Function1 typeListener = dialog.onTypeSelected;
                if (typeListener != null) {
                    // Runs before dismiss, so the listener gets the choice while the dialog is
                    // still shown.
                    typeListener.invoke(0);
                }
                dialog.dismiss();
                break;
            case 2:
                RoomBaseFragment fragment = (RoomBaseFragment) obj;
                int defaultValue = RoomBaseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RoomInfoBean value = fragment.getViewModel().roomInfo.getValue();

                // If room info has not loaded yet, the popup receives a null notice.
                String notice = value != null ? value.getNotice() : null;
                Context context = fragment.getContext();
                PopupInfo setting = new PopupInfo();
                setting.r = true;
                InputConfirmPopupView popupView = new InputConfirmPopupView(context);
                popupView.f = null;
                popupView.g = notice;
                popupView.h = null;
                popupView.l = null;
                popupView.popupInfo = setting;
                popupView.show();
                break;
            default:
                WalletTabFragment fragment2 = (WalletTabFragment) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Channel 0 charges through the default route; any other channel reads the
                // third-party config to choose between H5 and in-app charging.
                if (fragment2.payChannel == 0) {
                    LoadingViewKt.toggleVisibility(fragment2.getLoadingView(), true);
                    WalletViewModel model = fragment2.getViewModel();
                    ChargeList.Charge charge = fragment2.selectedCharge;
                    // Each route needs a selected charge item; a null selection throws here.
                    Intrinsics.checkNotNull(charge);
                    int a = charge.getId();
                    model.chargeByDefault(a, null, new DefaultChargeCallback(fragment2));
                } else {
                    ThirdPartyConfig config;
                    try {
                        config = CommonApplicationProxy.thirdPartyConfig;
                        if (config == null) {
                            // Mimics an unset lateinit property, so the catch below treats a null
                            // config the same as an uninitialized one.
                            Intrinsics.throwUninitializedPropertyAccessException("thirdPartyConfig");
                            throw null;
                        }
                    } catch (UninitializedPropertyAccessException e) {
                        // Falls back to the session's default config, so a charge can still choose
                        // a route when the shared config was never set.
                        config = AppSessionKt.getDefaultThirdPartyConfig();
                    }
                    if (config.isH5Pay()) {
                        LoadingViewKt.toggleVisibility(fragment2.getLoadingView(), true);
                        WalletViewModel model = fragment2.getViewModel();
                        ChargeList.Charge charge = fragment2.selectedCharge;
                        Intrinsics.checkNotNull(charge);
                        int a = charge.getId();
                        H5ChargeCallback listener = new H5ChargeCallback(fragment2);
                        // The H5 route runs as a coroutine in the view model's scope, so it is
                        // cancelled if the view model is cleared mid-request.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletPayCoroutine(model, a, 3, listener, null));
                    } else {
                        LoadingViewKt.toggleVisibility(fragment2.getLoadingView(), true);
                        WalletViewModel model = fragment2.getViewModel();
                        ChargeList.Charge charge = fragment2.selectedCharge;
                        Intrinsics.checkNotNull(charge);
                        int a = charge.getId();
                        AppChargeCallback listener = new AppChargeCallback(fragment2);
                        // The in-app route, like the default one, calls the view model directly
                        // with the charge id and a callback bound to this fragment.
                        model.chargeByApp(a, null, listener);
                    }
                }
        }
    }
}
