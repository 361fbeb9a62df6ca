/*
 * Handles the end of the face verification that RealNameLoginListener starts. On success it shows
 * the loading dialog and launches FaceVerifyResultCoroutine in the settings view model's scope,
 * passing the order number and the nonce from FaceAuthData, then logs the live rate and
 * similarity. On failure it logs the error's domain, code, description and reason, and toasts the
 * description. Every path ends by releasing the SDK instance.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;

import toast.ToastUtils;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import kotlin.jvm.internal.Intrinsics;

public final class RealNameFaceResultListener implements WbCloudFaceVerifyResultListener {
    public final RealNameAuthenticationActivity activity;
    public final FaceAuthData faceAuthData;

    public RealNameFaceResultListener(RealNameAuthenticationActivity activity, FaceAuthData faceAuthData) {
        this.activity = activity;
        this.faceAuthData = faceAuthData;
    }

    @Override
    public final void onFinish(WbFaceVerifyResult result) {
        RealNameAuthenticationActivity activity = this.activity;
        FaceAuthData faceAuthData = this.faceAuthData;
        String tag = activity.logTag;
        if (result != null) {
            // The nonce is read before the success check, so faceAuthData must be non-null
            // whenever a result arrives.
            String nonce = faceAuthData.getNonce();
            if (result.isSuccess()) {
                LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), true);
                SettingsViewModel viewModel = activity.getViewModel();
                String orderNo = result.getOrderNo();
                // The coroutine runs in the view model's scope, so it outlives this callback and
                // follows the view model's lifecycle.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaceVerifyResultCoroutine(viewModel, orderNo, nonce, null));
            }
            // Success is tested a second time here. The first block starts the coroutine, and this
            // block only logs and toasts.
            if (result.isSuccess()) {
                String liveRate = result.getLiveRate();
                String similarity = result.getSimilarity();
                // the result signature and the face image are kept out of the log
                Log.d(tag, new StringBuilder("; liveRate=").append(liveRate).append("; similarity=")
                        .append(similarity).toString());
                ToastUtils.showShort("");
            } else {
                WbFaceError error = result.getError();
                if (error == null) {
                    Log.e(tag, "");
                } else {
                    String domain = error.getDomain();
                    String code = error.getCode();
                    String desc = error.getDesc();
                    String reason = error.getReason();
                    Log.d(tag, new StringBuilder(domain).append(" ;code= ").append(code).append(" ;desc=")
                            .append(desc).append(";reason=").append(reason).toString());
                    // Errors from the compare-server domain also log the result's live rate and
                    // similarity.
                    if (Intrinsics.areEqual(error.getDomain(), "WBFaceErrorDomainCompareServer")) {
                        Log.d(tag, "" + result.getLiveRate() + "; similarity="
                                + result.getSimilarity());
                    }
                    // A null description shows as the text null, because the message is built by
                    // concatenation.
                    ToastUtils.showShort("" + error.getDesc());
                }
            }
        } else {
            Log.e(tag, "");
        }
        Log.d(tag, "");
        // Release runs after success, after failure and after a null result alike, so it happens
        // once for each finish callback.
        WbCloudFaceVerifySdk.getInstance().release();
    }
}
