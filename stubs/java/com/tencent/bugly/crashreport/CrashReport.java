package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent Bugly crash reporting, an outside service that can't be had here: it keeps
 * the app id, user id, user data and device model it is given and logs them; nothing is sent.
 */
public final class CrashReport {
    private static String appId;
    private static String userId;
    private static String deviceModel;
    private static final Map<String, String> userData = new HashMap<>();

    private CrashReport() {
    }

    /**
     * Installs no crash handler and uploads nothing, unlike Bugly, which reports crashes to its
     * service.
     */
    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        Log.i("CrashReport", "stand-in: crash reporting for " + id + " stays on this device");
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }
}
