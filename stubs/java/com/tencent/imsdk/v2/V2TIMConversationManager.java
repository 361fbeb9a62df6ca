package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's conversation manager (native SDK): the logged-in user's one-to-one
 * conversations, newest first, as the IM server of the backend stand-in keeps them
 * ({@code conversations}, paged by a sequence). Callbacks run on the main thread.
 */
public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        Handler main = new Handler(Looper.getMainLooper());
        if (user == null) {
            main.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        new Thread(() -> {
            int code;
            String desc;
            V2TIMConversationResult result = null;
            try {
                JSONObject body = new JSONObject().put("user_id", user).put("next_seq", nextSeq).put("count", count);
                JSONObject reply = V2TIMManager.request("conversations", body);
                code = reply.optInt("code", V2TIMManager.ERR_HTTP_REQ_FAILED);
                desc = reply.optString("msg", "");
                JSONObject data = reply.optJSONObject("data");
                if (code == 200 && data != null) {
                    List<V2TIMConversation> list = new ArrayList<>();
                    // Only one-to-one conversations are built, each from a user_id. Each last
                    // message carries only its id, its sender and its text, or no element when it
                    // has no text. The SDK also lists group conversations and keeps whole last
                    // messages.
                    JSONArray items = data.getJSONArray("conversations");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject c = items.getJSONObject(i);
                        V2TIMMessage last = new V2TIMMessage(c.optString("last_msg_id"), c.optString("last_sender"), null, null,
                                c.isNull("last_text") ? null : new V2TIMTextElem(c.optString("last_text")), null);
                        list.add(new V2TIMConversation(c.getString("user_id"), c.optString("show_name"), c.optString("face_url"), last, c.optInt("unread")));
                    }
                    result = new V2TIMConversationResult(data.getLong("next_seq"), data.getBoolean("finished"), list);
                }
            } catch (IOException | JSONException e) {
                code = V2TIMManager.ERR_HTTP_REQ_FAILED;
                desc = e.toString();
            }
            int replyCode = code;
            String replyDesc = desc;
            V2TIMConversationResult page = result;
            main.post(() -> {
                if (page != null) {
                    callback.onSuccess(page);
                } else {
                    callback.onError(replyCode, replyDesc);
                }
            });
        }, "V2TIMConversationManager").start();
    }
}
