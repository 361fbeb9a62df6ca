package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (the SDK is native and can't run here):
 * the history of a one-to-one (C2C) or group conversation, as the IM server of the backend
 * stand-in keeps it ({@code history}), newest first, a page older than the last message given.
 * Callbacks run on the main thread, as the SDK's do.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    protected V2TIMMessageManager() {
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c", userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group", groupID, count, lastMsg, callback);
    }

    private void history(String kind, String peer, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        Handler main = new Handler(Looper.getMainLooper());
        if (user == null) {
            main.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        new Thread(() -> {
            List<V2TIMMessage> messages = new ArrayList<>();
            int code;
            String desc;
            try {
                JSONObject body = new JSONObject()
                        .put("user_id", user)
                        .put("kind", kind)
                        .put("peer", peer)
                        .put("count", count)
                        .put("last_msg_id", lastMsg == null ? "" : lastMsg.getMsgID());
                JSONObject reply = V2TIMManager.request("history", body);
                code = reply.optInt("code", V2TIMManager.ERR_HTTP_REQ_FAILED);
                desc = reply.optString("msg", "");
                JSONArray list = reply.optJSONArray("data");
                for (int i = 0; list != null && i < list.length(); i++) {
                    messages.add(message(list.getJSONObject(i)));
                }
            } catch (IOException | JSONException e) {
                code = V2TIMManager.ERR_HTTP_REQ_FAILED;
                desc = e.toString();
            }
            int replyCode = code;
            String replyDesc = desc;
            main.post(() -> {
                if (replyCode == 200) {
                    callback.onSuccess(messages);
                } else {
                    callback.onError(replyCode, replyDesc);
                }
            });
        }, "V2TIMMessageManager-history").start();
    }

    private static V2TIMMessage message(JSONObject m) {
        V2TIMTextElem text = m.isNull("text") ? null : new V2TIMTextElem(m.optString("text"));
        V2TIMCustomElem custom = m.isNull("custom") ? null : new V2TIMCustomElem(m.optString("custom").getBytes(StandardCharsets.UTF_8));
        return new V2TIMMessage(m.optString("msg_id"), m.optString("sender"), m.optString("nick_name"), m.optString("face_url"), text, custom, m.optLong("timestamp"));
    }
}
