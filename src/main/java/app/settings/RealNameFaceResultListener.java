package app.settings;

import android.util.Log;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.star.cosmo.mine.ui.settings.SettingsViewModel;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import app.text.StringUtils;
import app.toast.ToastUtils;
import app.util.CommonUtils;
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
        String tag = activity.tag;
        if (result != null) {
            String nonce = faceAuthData.getNonce();
            if (result.isSuccess()) {
                LoadingViewKt.toggleVisibility(activity.getLoadingView(), true);
                SettingsViewModel viewModel = activity.getViewModel();
                String orderNo = result.getOrderNo();
                androidx.lifecycle.d1_2.a(viewModel, new FaceVerifyResultCoroutine(viewModel, orderNo, nonce, null));
            }
            if (result.isSuccess()) {
                String liveRate = result.getLiveRate();
                String similarity = result.getSimilarity();
                // the result signature and the face image are kept out of the log
                Log.d(tag, CommonUtils.appendAll("", "", "; liveRate=", liveRate, "; similarity=")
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
                    Log.d(tag, CommonUtils.appendAll("", domain, " ;code= ", code, " ;desc=")
                            .append(desc).append(";reason=").append(reason).toString());
                    if (Intrinsics.areEqual(error.getDomain(), "WBFaceErrorDomainCompareServer")) {
                        Log.d(tag, "" + result.getLiveRate() + "; similarity="
                                + result.getSimilarity());
                    }
                    ToastUtils.showShort(StringUtils.concat("", error.getDesc()));
                }
            }
        } else {
            Log.e(tag, "");
        }
        Log.d(tag, "");
        WbCloudFaceVerifySdk.getInstance().release();
    }
}
