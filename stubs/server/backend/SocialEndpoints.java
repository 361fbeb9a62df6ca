package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints of the room's social side: other users' cards, the rooms'
 * dispatch orders, and the IM server's one-to-one texts and conversation lists.
 */
final class SocialEndpoints {
    private SocialEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        // A seat's countdown, started by the room's owner: the room is told (signal 3: the seat, its seconds).
        server.route("/v1/seat/startSeatCountdown", call -> {
            State.User user = call.requireUser();
            State.Room room = state.room(call.integer("room_id", 0));
            if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
            if (room.owner_id != user.user_id) throw new BackendServer.ApiError(403, "无权限");
            int seconds = call.integer("seconds", 0);
            if (seconds <= 0) throw new BackendServer.ApiError(400, "倒计时时长有误");
            Map<String, Object> countDown = new LinkedHashMap<>();
            countDown.put("seat_number", call.integer("seat_number", 0));
            countDown.put("seconds", seconds);
            synchronized (state) {
                RoomEndpoints.signal(room, 3, countDown);
            }
            return "success";
        });

        // Another user's card: name, avatar and whether the caller follows them.
        // The owner clears the room's chat: everyone in the room is told by signal 2, which empties their lists.
        server.route("/v1/room/clearRoomChat", call -> {
            State.User me = call.requireUser();
            State.Room room = state.room(call.integer("room_id", 0));
            if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
            if (room.owner_id != me.user_id) throw new BackendServer.ApiError(403, "没有权限");
            RoomEndpoints.signal(room, 2, "");
            return "";
        });

        server.route("/v1/user/otherUserInfo", call -> {
            State.User me = call.requireUser();
            State.User other = state.user(call.integer("user_id", 0));
            if (other == null) throw new BackendServer.ApiError(404, "用户不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", other.user_id);
            m.put("nickname", other.nick_name);
            m.put("avatar", other.avatar);
            m.put("is_follow", state.wallweb.follows(me.user_id, other.user_id) ? 1 : 0);
            return m;
        });

        // The new users' log (the guild's 新人 tab in the room): registered users, the newest first.
        server.route("/v1/login/getNewUserNotifyLogList", call -> {
            call.requireUser();
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (state) {
                for (State.User u : state.users.values()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", u.user_id);
                    m.put("user_id", u.user_id);
                    m.put("nickname", u.nick_name);
                    all.add(0, m);
                }
            }
            int size = Math.max(1, call.integer("page_size", 10));
            int from = Math.min(all.size(), (Math.max(1, call.integer("page", 1)) - 1) * size);
            int to = Math.min(all.size(), from + size);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(all.subList(from, to)));
            data.put("is_ended", to >= all.size());
            return data;
        });

        // A room's orders, the newest first, 20 a page.
        server.route("/v1/room/getOrderList", call -> {
            call.requireUser();
            int roomId = call.integer("room_id", 0);
            List<SocialState.Order> inRoom = new ArrayList<>();
            synchronized (state.social) {
                for (SocialState.Order o : state.social.orders) {
                    if (o.room_id == roomId) inRoom.add(0, o);
                }
            }
            int size = 20;
            int from = Math.min(inRoom.size(), (Math.max(1, call.integer("page", 1)) - 1) * size);
            int to = Math.min(inRoom.size(), from + size);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_list", new ArrayList<>(inRoom.subList(from, to)));
            data.put("is_ended", to >= inRoom.size());
            return data;
        });

        server.route("/v1/room/dispatchOrder", call -> {
            State.User me = call.requireUser();
            String info = call.string("order_info", "").trim();
            int price = call.integer("order_price", 0);
            if (state.room(call.integer("room_id", 0)) == null) throw new BackendServer.ApiError(404, "房间不存在");
            if (info.isEmpty()) throw new BackendServer.ApiError(400, "请输入内容");
            if (price <= 0) throw new BackendServer.ApiError(400, "请输入价格");
            SocialState.Order order = state.social.dispatch(call.integer("room_id", 0), me.user_id, info, price);
            // The guild's hosts see it among the official notices, with the way to its room.
            state.messages.addNotice("派单", info, server.gson.toJson(order));
            return Map.of("ok", "ok");
        });

        // Finishing an order (status 2); a finished order stays finished.
        server.route("/v1/room/setOrderStatus", call -> {
            call.requireUser();
            SocialState.Order order = state.social.order(call.string("order_id", ""));
            if (order == null) throw new BackendServer.ApiError(404, "订单不存在");
            if (call.integer("status", 0) != 2) throw new BackendServer.ApiError(400, "参数错误");
            if (order.status == 2) throw new BackendServer.ApiError(400, "订单已完成");
            order.status = 2;
            return Map.of("ok", "ok");
        });

        // The stickers users can send in rooms.
        server.route("/v1/common/sticker/list", call -> {
            call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state.social) {
                for (int i = 0; i < state.social.stickers.size(); i++) {
                    list.add(Map.of("id", i + 1, "url", server.baseUrl() + "media/" + state.social.stickers.get(i)));
                }
            }
            return Map.of("list", list);
        });

        // The loudspeaker prices.
        server.route("/v1/room/getBroadcastKv", call -> {
            call.requireUser();
            return Map.of("small_broadcast", state.social.smallBroadcastPrice, "big_broadcast", state.social.bigBroadcastPrice);
        });

        // A loudspeaker: its price is taken from the sender's diamonds (refused when they fall
        // short); a small one reaches the room (signal 10), a big one every room (signal 11).
        server.route("/v1/room/sendBroadcastMsg", call -> {
            State.User user = call.requireUser();
            String content = call.string("content", "");
            if (content.isEmpty()) throw new BackendServer.ApiError(400, "喇叭内容不能为空");
            boolean big = call.integer("broadcast_type", 1) == 2;
            State.Room room = state.room(call.integer("room_id", 0));
            if (!big && room == null) throw new BackendServer.ApiError(404, "房间不存在");
            Map<String, Object> attach = Map.of("form_user_id", user.user_id, "content", content);
            synchronized (state) {
                int price = big ? state.social.bigBroadcastPrice : state.social.smallBroadcastPrice;
                if (user.diamond < price) throw new BackendServer.ApiError(400, "钻石不足");
                user.diamond -= price;
                if (big) {
                    for (State.Room r : state.rooms) RoomEndpoints.signal(r, 11, attach);
                } else {
                    RoomEndpoints.signal(room, 10, attach);
                }
                return Map.of("diamond", user.diamond);
            }
        });

        // The voice room's messages from its users (a text, or a custom message with its command):
        // kept in the room's message list, which every user in the room polls; the sender is the
        // IM user the call comes from.
        server.route("/trtc/sendRoomTextMsg", call -> roomMessage(state, call, "text"));
        server.route("/trtc/sendRoomCustomMsg", call -> roomMessage(state, call, "custom"));

        // The IM server: a text from the logged-in user to another, kept in both sides' histories.
        server.route("/im/sendC2C", call -> {
            String me = call.string("user_id", "");
            if (!state.imOnline.contains(Integer.parseInt(me))) throw new BackendServer.ApiError(6014, "not logged in");
            String peer = call.string("peer", "");
            if (!peer.matches("\\d{1,9}") || state.user(Integer.parseInt(peer)) == null) throw new BackendServer.ApiError(6017, "no such user");
            synchronized (state.messages) {
                MessagesState.ImMessage m = state.messages.sendC2C(me, peer, call.string("text", ""), null);
                state.messages.histories.computeIfAbsent(MessagesState.c2c(me, peer), k -> new ArrayList<>()).add(m);
                return m;
            }
        });

        // The IM server: the user's one-to-one conversations (the histories the IM server keeps),
        // the latest message first; a page of `count` from `next_seq`, the index of its first.
        server.route("/im/conversations", call -> {
            String me = call.string("user_id", "");
            if (!state.imOnline.contains(Integer.parseInt(me))) throw new BackendServer.ApiError(6014, "not logged in");
            String prefix = MessagesState.c2c(me, "");
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (state.messages) {
                for (Map.Entry<String, List<MessagesState.ImMessage>> e : state.messages.histories.entrySet()) {
                    if (!e.getKey().startsWith(prefix) || e.getValue().isEmpty()) continue;
                    String peerId = e.getKey().substring(prefix.length());
                    MessagesState.ImMessage last = e.getValue().get(e.getValue().size() - 1);
                    State.User peer = peerId.matches("\\d{1,9}") ? state.user(Integer.parseInt(peerId)) : null;
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("user_id", peerId);
                    c.put("show_name", peer != null ? peer.nick_name : peerId);
                    c.put("face_url", peer != null ? peer.avatar : null);
                    c.put("last_msg_id", last.msg_id);
                    c.put("last_sender", last.sender);
                    c.put("last_text", last.text);
                    c.put("last_seq", Integer.parseInt(last.msg_id.substring(1)));
                    all.add(c);
                }
            }
            all.sort((a, b) -> Integer.compare((int) b.get("last_seq"), (int) a.get("last_seq")));
            int from = Math.min(all.size(), Math.max(0, call.integer("next_seq", 0)));
            int to = Math.min(all.size(), from + Math.max(1, call.integer("count", 100)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("conversations", all.subList(from, to));
            data.put("next_seq", to);
            data.put("finished", to >= all.size());
            return data;
        });
    }

    private static Object roomMessage(State state, BackendServer.Call call, String kind) {
        String from = call.string("user_id", "");
        if (!from.matches("\\d{1,9}") || !state.imOnline.contains(Integer.parseInt(from))) {
            throw new BackendServer.ApiError(6014, "not logged in to IM");
        }
        State.Room room = state.room(call.integer("room_id", 0));
        if (room == null) throw new BackendServer.ApiError(-1, "room not found");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("voice_room", kind);
        msg.put("from", from);
        msg.put("cmd", call.string("cmd", ""));
        msg.put("text", call.string("text", ""));
        synchronized (state) {
            room.messages.add(new com.google.gson.Gson().toJson(msg));
        }
        return RoomEndpoints.seats(state, room);
    }
}
