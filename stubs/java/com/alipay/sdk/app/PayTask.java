package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment SDK, a payment service that can't be had here. It answers every
 * payment unpaid ("6001", the user left the payment) unless a test has called
 * {@link #setPaidForTest(boolean)}; then, as the payment service does, it tells the merchant's
 * notify address (the order's {@code notify_url}) that the order {@code out_trade_no} is paid and
 * answers "9000".
 */
public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments go through. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /**
     * Here showPayLoading and the activity are ignored and no screen opens, unlike the Alipay SDK,
     * which shows its loading and payment pages.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) order.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            return result;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"out_trade_no\":\"" + order.get("out_trade_no") + "\",\"trade_status\":\"TRADE_SUCCESS\"}")
                        .getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) throw new IllegalStateException("notify refused: " + c.getResponseCode());
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } catch (Exception e) {
            result.put("resultStatus", "6002");
            result.put("memo", String.valueOf(e.getMessage()));
        }
        return result;
    }
}
