package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's endpoints of search, follows and reports. */
final class WallwebEndpoints {
    private WallwebEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;
        WallwebState ww = state.wallweb;

        // Rooms and users whose number (their id) is the number asked for.
        server.route("/v1/search/index", call -> {
            State.User me = call.requireUser();
            String number = call.string("number", "").trim();
            List<Map<String, Object>> rooms = new ArrayList<>();
            List<Map<String, Object>> users = new ArrayList<>();
            for (State.Room r : state.rooms) {
                if (String.valueOf(r.room_id).equals(number)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("room_id", r.room_id);
                    m.put("room_name", r.room_name);
                    m.put("room_cover", r.room_cover);
                    m.put("online_num", r.online_num);
                    m.put("owner_id", r.owner_id);
                    rooms.add(m);
                }
            }
            State.User u = number.matches("\\d{1,9}") ? state.user(Integer.parseInt(number)) : null;
            if (u != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", u.user_id);
                m.put("nick_name", u.nick_name);
                m.put("avatar", u.avatar);
                m.put("follow_status", ww.follows(me.user_id, u.user_id) ? 10 : 0);
                users.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("room_list", rooms);
            result.put("user_list", users);
            return result;
        });

        server.route("/v1/common/reportReasons", call -> {
            call.requireUser();
            return new ArrayList<>(ww.reportReasons);
        });

        server.route("/v1/relation/follow", call -> {
            State.User me = call.requireUser();
            int other = call.integer("attention_id", 0);
            if (state.user(other) == null) throw new BackendServer.ApiError(404, "用户不存在");
            if (other == me.user_id) throw new BackendServer.ApiError(400, "不能关注自己");
            ww.follow(me.user_id, other);
            return Map.of("ok", "ok");
        });
    }
}
