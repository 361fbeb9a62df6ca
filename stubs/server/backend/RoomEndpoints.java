package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The voice room's endpoints of the backend stand-in: a room's info, leaving it, and the voice-room
 * server (TRTC stand-in, /trtc/): entering a room answers its seats.
 */
final class RoomEndpoints {
    private RoomEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;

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

        server.route("/trtc/enterRoom", call -> {
            State.Room room = state.room(call.integer("room_id", 0));
            if (room == null) throw new BackendServer.ApiError(-1, "room not found");
            return seats(state, room);
        });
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
        State.User owner = state.user(room.owner_id);
        if (owner != null) {
            m.put("owner_nickname", owner.nick_name);
            m.put("owner_avatar", owner.avatar);
        }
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
                seats.add(seat);
            }
        }
        return Map.of("seats", seats);
    }
}
