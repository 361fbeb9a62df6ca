package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Tencent Cloud face-verification SDK (not served; it films the user's face). It
 * takes the ticket it is started with and asks the face service of the backend stand-in
 * ({@code face/verify} under the system property {@code aowu.api.baseUrl}) for the verdict,
 * which it reports as the SDK would. It shows no screen and uses no camera.
 */
public final class WbCloudFaceVerifySdk {
    /** The ticket and identity the verification runs for. */
    public static final class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            return "InputData{faceId=" + faceId + ", orderNo=" + agreementNo + ", userId=" + openApiUserId + "}";
        }
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData input;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        login(data, listener);
    }

    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        login(data, listener);
    }

    private void login(Bundle data, WbCloudFaceVerifyLoginListener listener) {
        InputData in = data == null ? null : (InputData) data.getSerializable("inputData");
        // Login here only checks that the face id, order number and user id are present; the
        // nonce, sign and licence are kept but never checked, unlike the SDK, whose login checks
        // the sign and licence before reporting success.
        if (in == null || empty(in.faceId) || empty(in.agreementNo) || empty(in.openApiUserId)) {
            main.post(() -> listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "inputData")));
            return;
        }
        synchronized (this) {
            input = in;
        }
        main.post(listener::onLoginSuccess);
    }

    /** Runs the verification of the ticket given at login; the verdict arrives on the main thread. */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData in;
        synchronized (this) {
            in = input;
        }
        if (in == null) {
            main.post(() -> listener.onFinish(WbFaceVerifyResult.failure(null, new WbFaceError("WBFaceErrorDomainParams", "11000", "未登录", "not logged in"))));
            return;
        }
        new Thread(() -> {
            WbFaceVerifyResult result = verify(in);
            main.post(() -> listener.onFinish(result));
        }, "WbCloudFaceVerifySdk").start();
    }

    public synchronized void release() {
        input = null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static WbFaceVerifyResult verify(InputData in) {
        String base = System.getProperty("aowu.api.baseUrl");
        if (base == null) {
            return WbFaceVerifyResult.failure(in.agreementNo, new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "没有人脸服务", "no face service"));
        }
        try {
            JSONObject body = new JSONObject().put("face_id", in.faceId).put("order_no", in.agreementNo).put("user_id", in.openApiUserId);
            HttpURLConnection c = (HttpURLConnection) new URL(base + "face/verify").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream is = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                text = new String(is.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject reply = new JSONObject(text);
            JSONObject data = reply.optJSONObject("data");
            if (reply.optInt("code") == 200 && data != null && data.optBoolean("success")) {
                return WbFaceVerifyResult.success(in.agreementNo, data.optString("live_rate"), data.optString("similarity"));
            }
            return WbFaceVerifyResult.failure(in.agreementNo, new WbFaceError("WBFaceErrorDomainCompareServer", "66660", reply.optString("msg"), "compare failed"));
        } catch (java.io.IOException | JSONException e) {
            return WbFaceVerifyResult.failure(in.agreementNo, new WbFaceError("WBFaceErrorDomainNativeProcess", "41000", "网络异常", String.valueOf(e)));
        }
    }
}
