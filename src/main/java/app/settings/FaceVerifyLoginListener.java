/*
 * Connects the face-verification SDK's login step to the real-name screen. A failed login goes to
 * the activity's static failure handler together with the error. A successful login logs the
 * event, hides the loading view, and starts the face verification itself. The outcome of that
 * verification goes to RealNameFaceResultListener, which gets the same activity and auth data.
 */
package app.settings;

import android.util.Log;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public final class FaceVerifyLoginListener implements WbCloudFaceVerifyLoginListener {
    public final RealNameAuthenticationActivity activity;
    /**
     * Auth data received at construction and passed unchanged to the result listener once
     * verification starts.
     */
    public final FaceAuthData faceAuthData;

    public FaceVerifyLoginListener(RealNameAuthenticationActivity realNameAuthenticationActivity, FaceAuthData faceAuthData2) {
        this.activity = realNameAuthenticationActivity;
        this.faceAuthData = faceAuthData2;
    }

    @Override // com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
    public final void onLoginFailed(WbFaceError wbFaceError) {
        RealNameAuthenticationActivity.onLoginFailed(this.activity, wbFaceError);
    }

    @Override // com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
    public final void onLoginSuccess() {
        RealNameAuthenticationActivity realNameAuthenticationActivity = this.activity;
        Log.i(realNameAuthenticationActivity.logTag, "onLoginSuccess");
        // The loading view is hidden before the SDK's verification screen takes over.
        LoadingViewKt.toggleVisibility(realNameAuthenticationActivity.getLoadingDialog(), false);
        // Verification is started only from this success callback, so it never begins until the
        // SDK login has succeeded.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(realNameAuthenticationActivity, new RealNameFaceResultListener(realNameAuthenticationActivity, this.faceAuthData));
    }
}
