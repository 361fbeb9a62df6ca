package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.trtcvoiceroom.model.impl.trtc.VoiceRoomTRTCService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent's TRTC voice-room component (TRTCVoiceRoom over the native LiteAV TRTC SDK
 * and Tencent IM), a voice/RTC media service that can't run here: it keeps the room it entered and
 * the microphone state it is told, and carries no audio. The room's seats are kept by the
 * voice-room server of the backend stand-in, which it asks on entering.
 */
public final class TRTCVoiceRoom {
    private static TRTCVoiceRoom instance;

    private final VoiceRoomTRTCService trtcService = new VoiceRoomTRTCService();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCVoiceRoomDelegate delegate;
    private int roomId = -1;
    private boolean microphoneStarted;
    private boolean localAudioMuted;

    private TRTCVoiceRoom() {
    }

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom();
        }
        return instance;
    }

    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Enters the room on the voice-room server (system property {@code aowu.trtc.serverUrl}), then
     * answers on the main thread and reports the room's seats to the delegate.
     */
    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        this.roomId = roomId;
        call("enterRoom", roomId, callback, "enter room success.");
    }

    /** Asks the server for the room's seats and reports them to the delegate. */
    private void call(String path, int room, TRTCVoiceRoomCallback.ActionCallback callback, String success) {
        JSONObject body = new JSONObject();
        try {
            body.put("room_id", room);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Thread(() -> {
            int code;
            String msg;
            List<TRTCVoiceRoomDef.SeatInfo> seats = null;
            try {
                JSONObject reply = post(path, body);
                code = reply.optInt("code", -1) == 200 ? 0 : reply.optInt("code", -1);
                msg = code == 0 ? success : reply.optString("msg", "");
                if (code == 0) seats = parseSeats(reply.getJSONObject("data").getJSONArray("seats"));
            } catch (IOException | JSONException e) {
                code = -1;
                msg = String.valueOf(e.getMessage());
            }
            int resultCode = code;
            String resultMsg = msg;
            List<TRTCVoiceRoomDef.SeatInfo> resultSeats = seats;
            main.post(() -> {
                if (callback != null) callback.onCallback(resultCode, resultMsg);
                if (resultSeats != null && delegate != null) delegate.onSeatListChange(resultSeats);
            });
        }, "TRTCVoiceRoom-" + path).start();
    }

    private static List<TRTCVoiceRoomDef.SeatInfo> parseSeats(JSONArray array) throws JSONException {
        List<TRTCVoiceRoomDef.SeatInfo> seats = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            TRTCVoiceRoomDef.SeatInfo seat = new TRTCVoiceRoomDef.SeatInfo();
            seat.userId = item.optString("userId", "");
            seat.status = item.optInt("status", TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED);
            seat.mute = item.optBoolean("mute", false);
            seats.add(seat);
        }
        return seats;
    }

    /** Posts the request to the voice-room server, as the signed-in IM user. */
    private static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        String server = System.getProperty("aowu.trtc.serverUrl");
        if (server == null) throw new IOException("no voice-room server");
        String user = V2TIMManager.getInstance().getLoginUser();
        body.put("user_id", user == null ? "" : user);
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

    public void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback) {
        roomId = -1;
        microphoneStarted = false;
        if (callback != null) {
            callback.onCallback(0, "exit room success.");
        }
    }

    public void startMicrophone() {
        microphoneStarted = true;
    }

    public void stopMicrophone() {
        microphoneStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    /** Answers with a user info holding just the id of each user asked for. */
    public void getUserInfoList(List<String> userIdList, TRTCVoiceRoomCallback.UserListCallback callback) {
        List<TRTCVoiceRoomDef.UserInfo> list = new ArrayList<>();
        if (userIdList != null) {
            for (String userId : userIdList) {
                TRTCVoiceRoomDef.UserInfo userInfo = new TRTCVoiceRoomDef.UserInfo();
                userInfo.userId = userId;
                list.add(userInfo);
            }
        }
        if (callback != null) {
            callback.onCallback(0, "success", list);
        }
    }

    public VoiceRoomTRTCService getVoiceRoomTRTCService() {
        return trtcService;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
