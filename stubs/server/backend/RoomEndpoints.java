package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The voice room's endpoints of the backend stand-in: a room's info, leaving it, and the voice-room
 * server (TRTC stand-in, /trtc/): entering a room answers its seats.
 */
public final class RoomEndpoints {
    private RoomEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        // The categories a room may be created in: the party room categories.
        server.route("/v1/room/getRoomSetting", call -> {
            call.requireUser();
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> c : state.categories) categories.add(Map.of("id", c.get("id"), "name", c.get("name")));
            return Map.of("room_setting", Map.of("category", categories));
        });

        // A user has one live room: a new one in a category that exists, with a name.
        server.route("/v1/room/createRoom", call -> {
            State.User user = call.requireUser();
            String name = call.string("room_name", "").trim();
            int category = call.integer("category_id", 0);
            if (name.isEmpty()) throw new BackendServer.ApiError(400, "请输入房间名称");
            boolean known = false;
            for (Map<String, Object> c : state.categories) known |= ((Number) c.get("id")).intValue() == category;
            if (!known) throw new BackendServer.ApiError(400, "房间分类不存在");
            synchronized (state) {
                int id = 1;
                for (State.Room room : state.rooms) {
                    if (room.owner_id == user.user_id) throw new BackendServer.ApiError(400, "你已创建过房间");
                    id = Math.max(id, room.room_id + 1);
                }
                State.Room room = new State.Room(id, category, name, 0);
                room.owner_id = user.user_id;
                state.rooms.add(room);
                return Map.of("room_id", id);
            }
        });

        server.route("/v1/room/getRoomInfo", call -> {
            call.requireUser();
            State.Room room = state.room(call.integer("room_id", 0));
            if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
            return roomInfo(state, room);
        });

        server.route("/v1/room/exitRoom", call -> {
            State.User user = call.requireUser();
            State.Room room = state.room(call.integer("room_id", 0));
            if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
            synchronized (state) {
                if (room.online.remove(user.user_id)) room.online_num--;
            }
            return "success";
        });

        // Entering the voice room: the others in it are told who came (a message of kind "enter", with their name and avatar).
        server.route("/trtc/enterRoom", call -> {
            State.Room room = trtcRoom(state, call);
            String from = call.string("user_id", "");
            if (from.matches("\\d{1,9}")) {
                Map<String, Object> enter = new LinkedHashMap<>();
                enter.put("voice_room", "enter");
                enter.put("from", from);
                State.User user = state.user(Integer.parseInt(from));
                if (user != null) {
                    enter.put("name", user.nick_name);
                    enter.put("avatar", user.avatar);
                }
                synchronized (state) {
                    room.messages.add(new com.google.gson.Gson().toJson(enter));
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>(seats(state, room));
            reply.put("last_message_id", room.messages.size());
            return reply;
        });

        // What reached the room since the message the caller saw last: its seats and the new messages.
        server.route("/trtc/poll", call -> {
            State.Room room = trtcRoom(state, call);
            RoomsetEndpoints.settle(state, room);
            int after = Math.max(0, Math.min(call.integer("after", 0), room.messages.size()));
            Map<String, Object> reply = new LinkedHashMap<>(seats(state, room));
            reply.put("messages", new ArrayList<>(room.messages.subList(after, room.messages.size())));
            reply.put("last_message_id", room.messages.size());
            return reply;
        });

        server.route("/v1/room/removeUser", call -> {
            State.Room room = ownedRoom(state, call);
            removeUser(state, room, call.integer("to_user_id", 0));
            return roomInfo(state, room);
        });

        server.route("/v1/room/destroyRoom", call -> {
            State.Room room = ownedRoom(state, call);
            state.rooms.remove(room);
            return RoomsetEndpoints.endOfLive(state, room);
        });

        // Leaving the voice room leaves the user's seat.
        server.route("/trtc/exitRoom", call -> {
            State.Room room = trtcRoom(state, call);
            leaveSeat(room, trtcUser(call));
            return seats(state, room);
        });

        server.route("/trtc/enterSeat", call -> {
            State.Room room = trtcRoom(state, call);
            int user = trtcUser(call);
            int seat = call.integer("seat_index", -1);
            if (seatOf(room, user) >= 0) throw new BackendServer.ApiError(-2, "already on a seat");
            takeSeat(room, seat, user);
            return seats(state, room);
        });

        server.route("/trtc/moveSeat", call -> {
            State.Room room = trtcRoom(state, call);
            int user = trtcUser(call);
            int from = seatOf(room, user);
            if (from < 0) throw new BackendServer.ApiError(-2, "not on a seat");
            takeSeat(room, call.integer("seat_index", -1), user);
            room.seats[from] = 0;
            return seats(state, room);
        });

        // The owner or an admin puts a user on a seat, or takes them off it.
        server.route("/trtc/pickSeat", call -> {
            State.Room room = trtcRoom(state, call);
            int target = Integer.parseInt(call.string("target_user_id", "0"));
            if (seatOf(room, target) >= 0) throw new BackendServer.ApiError(-2, "already on a seat");
            takeSeat(room, call.integer("seat_index", -1), target);
            return seats(state, room);
        });

        server.route("/trtc/kickSeat", call -> {
            State.Room room = trtcRoom(state, call);
            int seat = call.integer("seat_index", -1);
            if (seat < 0 || seat >= room.seats.length) throw new BackendServer.ApiError(-3, "no such seat");
            room.seats[seat] = 0;
            return seats(state, room);
        });

        server.route("/v1/seat/applySeat", call -> {
            State.User user = call.requireUser();
            State.Room room = state.room(call.integer("room_id", 0));
            if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
            int seat = call.integer("seat_number", 0);
            if (seat < 1 || seat >= room.seats.length) throw new BackendServer.ApiError(400, "麦位不存在");
            room.applicants.put(user.user_id, seat);
            return room.applicants.size();
        });

        server.route("/v1/seat/getApplySeatList", call -> {
            State.Room room = ownedRoom(state, call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int userId : room.applicants.keySet()) {
                State.User u = state.user(userId);
                Map<String, Object> mic = new LinkedHashMap<>();
                mic.put("user_id", userId);
                mic.put("nickname", u == null ? "" : u.nick_name);
                mic.put("avater", u == null ? null : u.avatar);
                list.add(mic);
            }
            return Map.of("list", list, "total", list.size());
        });

        // Agreeing answers the seat the applicant asked for; the owner's app then puts them on it.
        server.route("/v1/seat/agreeSeat", call -> {
            State.Room room = ownedRoom(state, call);
            Integer seat = room.applicants.remove(call.integer("to_user_id", 0));
            if (seat == null) throw new BackendServer.ApiError(400, "该用户未申请上麦");
            return seat;
        });

        server.route("/v1/seat/rejectSeat", call -> {
            State.Room room = ownedRoom(state, call);
            if (room.applicants.remove(call.integer("to_user_id", 0)) == null) throw new BackendServer.ApiError(400, "该用户未申请上麦");
            return roomInfo(state, room);
        });

        server.route("/trtc/leaveSeat", call -> {
            State.Room room = trtcRoom(state, call);
            if (!leaveSeat(room, trtcUser(call))) throw new BackendServer.ApiError(-2, "not on a seat");
            return seats(state, room);
        });
    }

    private static State.Room trtcRoom(State state, BackendServer.Call call) {
        State.Room room = state.room(call.integer("room_id", 0));
        if (room == null) throw new BackendServer.ApiError(-1, "room not found");
        return room;
    }

    /** The voice room's calls carry the IM user they come from. */
    private static int trtcUser(BackendServer.Call call) {
        try {
            return Integer.parseInt(call.string("user_id", ""));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(6014, "not logged in to IM");
        }
    }

    static int seatOf(State.Room room, int user) {
        for (int i = 0; i < room.seats.length; i++) {
            if (room.seats[i] == user) return i;
        }
        return -1;
    }

    /** Puts the user on the seat: refused when the seat is taken or does not exist. */
    static void takeSeat(State.Room room, int seat, int user) {
        if (seat < 0 || seat >= room.seats.length) throw new BackendServer.ApiError(-3, "no such seat");
        if (room.seats[seat] != 0) throw new BackendServer.ApiError(-4, "seat is used");
        room.seats[seat] = user;
    }

    static boolean leaveSeat(State.Room room, int user) {
        int seat = seatOf(room, user);
        if (seat >= 0) room.seats[seat] = 0;
        return seat >= 0;
    }

    /**
     * The owner kicks the user out of the room: off its seat and its online list, and every user of
     * the room gets signal 6 naming them.
     */
    public static void removeUser(State state, State.Room room, int userId) {
        synchronized (state) {
            leaveSeat(room, userId);
            if (room.online.remove(userId)) room.online_num--;
            state.giftsArea.kickedOut(room.room_id).add(userId);
            signal(room, 6, Map.of("to_user_id", userId));
        }
    }

    /** Sends a custom message of the business type to the room, as the voice room carries them. */
    static void signal(State.Room room, int businessType, Object attach) {
        signal(room, businessType, attach, room.owner_id);
    }

    /** The same, on behalf of the user [fromId]. */
    public static void signal(State.Room room, int businessType, Object attach, int fromId) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attach", gson.toJson(attach));
        data.put("fromId", fromId);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("business_type", businessType);
        msg.put("type", 0);
        msg.put("data", gson.toJson(data));
        room.messages.add(gson.toJson(msg));
    }

    /** The goods the user wears (v1/goods/use) and when each expires (seconds), by goods id. */
    static Map<String, Object> wornGoods(State state, int userId) {
        Map<String, Object> mall = new LinkedHashMap<>();
        for (Map<String, Object> item : state.backpacks.getOrDefault(userId, List.of())) {
            if (item.get("goods_end_time") != null && Boolean.TRUE.equals(item.get("is_actived"))) mall.put(String.valueOf(item.get("goods_id")), item.get("goods_end_time"));
        }
        return mall;
    }

    /** The user put a good on or took it off: each room they are in is told their goods (signal 24, a profile change). */
    static void wornGoodsChanged(State state, State.User user) {
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("user_mall", new com.google.gson.Gson().toJson(wornGoods(state, user.user_id)));
        change.put("enter_room_hide", -1);
        for (State.Room room : state.rooms) {
            if (room.online.contains(user.user_id)) signal(room, 24, change, user.user_id);
        }
    }

    /** The room of the call, which only its owner may manage. */
    private static State.Room ownedRoom(State state, BackendServer.Call call) {
        State.User user = call.requireUser();
        State.Room room = state.room(call.integer("room_id", 0));
        if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
        if (room.owner_id != user.user_id) throw new BackendServer.ApiError(403, "没有权限");
        return room;
    }

    static Map<String, Object> roomInfo(State state, State.Room room) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_id", room.room_id);
        m.put("owner_id", room.owner_id);
        m.put("room_name", room.room_name);
        m.put("room_number", String.valueOf(room.room_id));
        m.put("cover_path", room.room_cover);
        m.put("notice", room.notice);
        m.put("online_num", room.online_num);
        m.put("seating_type", room.seating_type);
        m.put("is_need_pwd", !room.password.isEmpty());
        State.User owner = state.user(room.owner_id);
        if (owner != null) {
            m.put("owner_nickname", owner.nick_name);
            m.put("owner_avatar", owner.avatar);
        }
        RoomsetEndpoints.putSettings(state, room, m);
        m.put("wish_list", state.giftsArea.wishes.get(room.room_id));
        return m;
    }

    /** The room's seats as the voice room reports them: user id ("" when empty) and status. */
    static Map<String, Object> seats(State state, State.Room room) {
        List<Map<String, Object>> seats = new ArrayList<>();
        synchronized (state) {
            for (int userId : room.seats) {
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("userId", userId == 0 ? "" : String.valueOf(userId));
                seat.put("status", userId == 0 ? 0 : 1);
                seat.put("mute", userId != 0 && state.roomset.micMuted(room.room_id).contains(userId));
                seats.add(seat);
            }
        }
        return Map.of("seats", seats);
    }
}
