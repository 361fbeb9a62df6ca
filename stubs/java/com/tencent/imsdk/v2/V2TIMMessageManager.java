package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (the SDK is native and can't run here):
 * the history of a one-to-one (C2C) or group conversation, as the IM server of the backend
 * stand-in keeps it ({@code history}), newest first, a page older than the last message given.
 * New messages for the logged-in user reach the added {@link V2TIMAdvancedMsgListener}s: while one
 * is added, the stand-in asks the IM server every 200 ms for the messages after the last it saw
 * ({@code poll}). Callbacks run on the main thread, as the SDK's do.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private Thread poller;

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        synchronized (this) {
            if (poller != null) return;
            poller = new Thread(this::poll, "V2TIMMessageManager-poll");
            poller.setDaemon(true);
            poller.start();
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Asks for new messages while a user is logged in and a listener added; a new login starts from what is there now. */
    private void poll() {
        Handler main = new Handler(Looper.getMainLooper());
        String user = null;
        long seen = -1;
        long epoch = 0;
        while (true) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            String now = V2TIMManager.getInstance().getLoginUser();
            if (now == null || listeners.isEmpty()) {
                user = null;
                continue;
            }
            if (!now.equals(user)) {
                user = now;
                seen = -1;
            }
            try {
                JSONObject reply = V2TIMManager.request("poll", new JSONObject().put("user_id", user).put("epoch", epoch).put("since", seen));
                JSONObject data = reply.optJSONObject("data");
                if (reply.optInt("code") != 200 || data == null) continue;
                seen = data.getLong("seq");
                epoch = data.getLong("epoch");
                JSONArray list = data.optJSONArray("messages");
                for (int i = 0; list != null && i < list.length(); i++) {
                    V2TIMMessage m = message(list.getJSONObject(i));
                    main.post(() -> {
                        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(m);
                    });
                }
            } catch (IOException | JSONException e) {
                // The server is away for now: asked again next round.
            }
        }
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
        // The server sends custom data as text, re-encoded here as UTF-8, so bytes that are not
        // valid UTF-8 don't survive, unlike the SDK, which passes any bytes.
        V2TIMCustomElem custom = m.isNull("custom") ? null : new V2TIMCustomElem(m.optString("custom").getBytes(StandardCharsets.UTF_8));
        V2TIMMessage message = new V2TIMMessage(m.optString("msg_id"), m.optString("sender"), m.optString("nick_name"), m.optString("face_url"), text, custom, m.optLong("timestamp"));
        message.setGroupID(m.isNull("group_id") ? null : m.optString("group_id"));
        return message;
    }
}
