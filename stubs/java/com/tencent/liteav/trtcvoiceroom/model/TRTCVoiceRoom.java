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
    private List<TRTCVoiceRoomDef.SeatInfo> lastSeats = new ArrayList<>();
    private volatile int roomId = -1;
    /** Counts the rooms entered and left: a poller serves one entry only. */
    private volatile int entry;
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
        lastSeats = new ArrayList<>();
        int mine = ++entry;
        call("enterRoom", roomId, new JSONObject(), callback, "enter room success.",
                data -> startPolling(roomId, mine, data.optInt("last_message_id")));
    }

    /**
     * While in the room, asks the server every 200 ms what reached it: seat changes go to the
     * delegate as the seat list, new custom messages as onRecvRoomCustomMsg (the message, its
     * command, its sender), another user entering as onAudienceEnter (with their name and avatar), and a room the server
     * no longer has as onRoomDestroy.
     */
    private void startPolling(int room, int mine, int seen) {
        Thread poller = new Thread(() -> {
            int after = seen;
            while (entry == mine) {
                try {
                    Thread.sleep(200);
                    JSONObject body = new JSONObject();
                    body.put("room_id", room);
                    body.put("after", after);
                    JSONObject reply = post("poll", body);
                    if (entry != mine) return;
                    if (reply.optInt("code", -1) != 200) {
                        if (reply.optInt("code") == -1) {
                            main.post(() -> {
                                if (entry == mine && delegate != null) delegate.onRoomDestroy(String.valueOf(room));
                            });
                            return;
                        }
                        continue;
                    }
                    JSONObject data = reply.getJSONObject("data");
                    List<TRTCVoiceRoomDef.SeatInfo> seats = parseSeats(data.getJSONArray("seats"));
                    JSONArray messages = data.getJSONArray("messages");
                    after = data.getInt("last_message_id");
                    List<String> texts = new ArrayList<>();
                    for (int i = 0; i < messages.length(); i++) texts.add(messages.getString(i));
                    main.post(() -> {
                        if (entry != mine || delegate == null) return;
                        if (!sameSeats(seats, lastSeats)) deliverSeats(seats);
                        for (String text : texts) {
                            String cmd = "";
                            String from = "";
                            try {
                                JSONObject msg = new JSONObject(text);
                                if (msg.has("voice_room")) {
                                    // A user's message: the sender's own is not delivered back to it.
                                    from = msg.getString("from");
                                    if (from.equals(V2TIMManager.getInstance().getLoginUser())) continue;
                                    if (msg.getString("voice_room").equals("enter")) {
                                        TRTCVoiceRoomDef.UserInfo entered = user(from);
                                        entered.userName = msg.optString("name", null);
                                        entered.userAvatar = msg.optString("avatar", null);
                                        delegate.onAudienceEnter(entered);
                                        continue;
                                    }
                                    if (msg.getString("voice_room").equals("text")) {
                                        delegate.onRecvRoomTextMsg(msg.getString("text"), user(from));
                                        continue;
                                    }
                                    text = msg.getString("text");
                                    cmd = msg.getString("cmd");
                                } else {
                                    from = String.valueOf(new JSONObject(msg.getString("data")).optInt("fromId"));
                                }
                            } catch (JSONException ignored) {
                                // a message without a sender
                            }
                            delegate.onRecvRoomCustomMsg(text, cmd, user(from));
                        }
                    });
                } catch (IOException | JSONException e) {
                    // the server is unreachable for now: ask again
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "TRTCVoiceRoom-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static boolean sameSeats(List<TRTCVoiceRoomDef.SeatInfo> a, List<TRTCVoiceRoomDef.SeatInfo> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!String.valueOf(a.get(i).userId).equals(String.valueOf(b.get(i).userId))) return false;
        }
        return true;
    }

    /** Sends a text to everyone in the room (the others get it as onRecvRoomTextMsg). */
    public void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("text", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        call("sendRoomTextMsg", roomId, body, callback, "send room text message success");
    }

    /** Sends a custom message with its command to everyone in the room (onRecvRoomCustomMsg). */
    public void sendRoomCustomMsg(String message, String cmd, TRTCVoiceRoomCallback.ActionCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("text", message);
            body.put("cmd", cmd);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        call("sendRoomCustomMsg", roomId, body, callback, "send room custom message success");
    }

    /** The room's seats read again from the server (no messages) and handed to the delegate. */
    public void getSeatInfoList(String roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("after", Integer.MAX_VALUE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        call("poll", Integer.parseInt(roomId), body, callback, "get seat info list success.");
    }

    /** Takes the empty seat (1-based; 0 is the host seat); the server refuses a taken one. */
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        seatCall("enterSeat", seatIndex, callback, "enter seat success");
    }

    /** Moves this user from their seat to the empty one. */
    public void moveSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        seatCall("moveSeat", seatIndex, callback, "move seat success");
    }

    /** The owner or an admin puts the user on the empty seat. */
    public void pickSeat(boolean notify, int seatIndex, String userId, TRTCVoiceRoomCallback.ActionCallback callback) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("seat_index", seatIndex);
            extra.put("target_user_id", userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        call("pickSeat", roomId, extra, callback, "pick seat success");
    }

    /** The owner or an admin takes whoever sits on the seat off it. */
    public void kickSeat(boolean notify, int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        seatCall("kickSeat", seatIndex, callback, "kick seat success");
    }

    /** Leaves this user's seat. */
    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        seatCall("leaveSeat", -1, callback, "leave seat success");
    }

    private void seatCall(String path, int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback, String success) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("seat_index", seatIndex);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        call(path, roomId, extra, callback, success);
    }

    private void call(String path, int room, TRTCVoiceRoomCallback.ActionCallback callback, String success) {
        call(path, room, new JSONObject(), callback, success);
    }

    private void call(String path, int room, JSONObject body, TRTCVoiceRoomCallback.ActionCallback callback, String success) {
        call(path, room, body, callback, success, null);
    }

    /**
     * Sends the call to the server; on success the room's seats it answers go to the delegate, with
     * onAnchorEnterSeat / onAnchorLeaveSeat for this user's own seat change.
     */
    private void call(String path, int room, JSONObject body, TRTCVoiceRoomCallback.ActionCallback callback, String success,
                      java.util.function.Consumer<JSONObject> onData) {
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
                if (code == 0 && onData != null) onData.accept(reply.getJSONObject("data"));
            } catch (IOException | JSONException e) {
                code = -1;
                msg = String.valueOf(e.getMessage());
            }
            int resultCode = code;
            String resultMsg = msg;
            List<TRTCVoiceRoomDef.SeatInfo> resultSeats = seats;
            main.post(() -> {
                if (callback != null) callback.onCallback(resultCode, resultMsg);
                if (resultSeats == null || delegate == null || roomId != room) return;
                deliverSeats(resultSeats);
            });
        }, "TRTCVoiceRoom-" + path).start();
    }

    /** The room's seats to the delegate, with onAnchorLeaveSeat / onAnchorEnterSeat for this user's own change. */
    private void deliverSeats(List<TRTCVoiceRoomDef.SeatInfo> seats) {
        String self = V2TIMManager.getInstance().getLoginUser();
        int before = seatOf(lastSeats, self);
        int after = seatOf(seats, self);
        lastSeats = seats;
        delegate.onSeatListChange(seats);
        if (before != after && before >= 0) delegate.onAnchorLeaveSeat(before, user(self));
        if (before != after && after >= 0) delegate.onAnchorEnterSeat(after, user(self));
    }

    private static int seatOf(List<TRTCVoiceRoomDef.SeatInfo> seats, String userId) {
        for (int i = 0; userId != null && i < seats.size(); i++) {
            if (userId.equals(seats.get(i).userId)) return i;
        }
        return -1;
    }

    private static TRTCVoiceRoomDef.UserInfo user(String userId) {
        TRTCVoiceRoomDef.UserInfo info = new TRTCVoiceRoomDef.UserInfo();
        info.userId = userId;
        return info;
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
        // Answers success at once, on the caller's thread and before the server replies, while the
        // component answers only once leaving the room completes.
        if (roomId >= 0) call("exitRoom", roomId, null, "exit room success.");
        roomId = -1;
        entry++;
        lastSeats = new ArrayList<>();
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
        // Answers at once with ids only, while the component looks up each user's name and avatar
        // through IM.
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

    private boolean earMonitor;
    private boolean allRemoteMuted;

    /** Whether the user hears their own voice back (ear monitoring). */
    public void setVoiceEarMonitorEnable(boolean enable) {
        earMonitor = enable;
    }

    public boolean isVoiceEarMonitorEnabled() {
        return earMonitor;
    }

    /** Whether the other users' audio is muted on this device. */
    public void muteAllRemoteAudio(boolean mute) {
        allRemoteMuted = mute;
    }

    public boolean isAllRemoteAudioMuted() {
        return allRemoteMuted;
    }
}
