package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent IM SDK's V2TIMManager (the SDK is native and can't run here), with the
 * members the app calls. The IM server is part of the backend stand-in: its address is the system
 * property {@code aowu.im.serverUrl}; login sends the user id and user signature there
 * ({@code login}), and the server checks them against what the app's login issued. Callbacks run
 * on the main thread, as the SDK's do.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** The SDK's error codes the stand-in gives. */
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_HTTP_REQ_FAILED = 6010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private int sdkAppId;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) return false;
        sdkAppId = sdkAppID;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (sdkAppId == 0) {
                deliver(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
                return;
            }
            loginStatus = V2TIM_STATUS_LOGINING;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("sdk_app_id", sdkAppId);
            body.put("user_id", userID);
            body.put("user_sig", userSig);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Thread(() -> {
            int[] code = new int[1];
            String desc = call("login", body, code);
            synchronized (this) {
                if (code[0] == 0) {
                    loginUser = userID;
                    loginStatus = V2TIM_STATUS_LOGINED;
                } else {
                    loginUser = null;
                    loginStatus = V2TIM_STATUS_LOGOUT;
                }
            }
            deliver(callback, code[0], desc);
        }, "V2TIMManager-login").start();
    }

    public void logout(V2TIMCallback callback) {
        String user;
        synchronized (this) {
            user = loginUser;
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        if (user == null) {
            deliver(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", user);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Thread(() -> {
            int[] code = new int[1];
            String desc = call("logout", body, code);
            deliver(callback, code[0], desc);
        }, "V2TIMManager-logout").start();
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    /** Posts the request to the IM server; code[0] gets 0 on success or the error code. */
    private static String call(String path, JSONObject body, int[] code) {
        try {
            JSONObject reply = request(path, body);
            int replyCode = reply.optInt("code", ERR_HTTP_REQ_FAILED);
            code[0] = replyCode == 200 ? 0 : replyCode;
            return reply.optString("msg", "");
        } catch (IOException | JSONException e) {
            code[0] = ERR_HTTP_REQ_FAILED;
            return e.toString();
        }
    }

    /** Posts the request to the IM server and gives its whole reply (code, msg, data). */
    static JSONObject request(String path, JSONObject body) throws IOException, JSONException {
        String server = System.getProperty("aowu.im.serverUrl");
        if (server == null) throw new IOException("no IM server");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream stream = in) {
            return new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void deliver(V2TIMCallback callback, int code, String desc) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }
}
