/*
 * Receives the face SDK's login outcome for real-name authentication. A failure goes to the
 * activity's static onLoginFailed. A success hides the loading dialog and starts face verification
 * with a RealNameFaceResultListener that carries the same activity and FaceAuthData.
 */
package app.settings;

import android.util.Log;

import com.star.cosmo.common.ktx.LoadingViewKt;
import com.star.cosmo.mine.bean.FaceAuthData;
import com.star.cosmo.mine.ui.settings.RealNameAuthenticationActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public final class RealNameLoginListener implements WbCloudFaceVerifyLoginListener {
    public final RealNameAuthenticationActivity activity;
    public final FaceAuthData faceAuthData;

    public RealNameLoginListener(RealNameAuthenticationActivity activity, FaceAuthData faceAuthData) {
        this.activity = activity;
        this.faceAuthData = faceAuthData;
    }

    @Override
    public final void onLoginFailed(WbFaceError error) {
        RealNameAuthenticationActivity.onLoginFailed(this.activity, error);
    }

    @Override
    public final void onLoginSuccess() {
        RealNameAuthenticationActivity activity = this.activity;
        Log.i(activity.logTag, "onLoginSuccess");
        // The dialog is hidden before verification starts. RealNameFaceResultListener shows it
        // again, but only for a successful result.
        LoadingViewKt.toggleVisibility(activity.getLoadingDialog(), false);
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity,
                new RealNameFaceResultListener(activity, faceAuthData));
    }
}
