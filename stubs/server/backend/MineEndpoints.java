package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Part of the backend stand-in: the endpoints of the Mine tab and the settings screens. */
final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;
        MineState mine = state.mine;

        server.route("/v1/user/userInfo", call -> {
            State.User u = call.requireUser();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.user_id);
            m.put("nickname", u.nick_name);
            m.put("avatar", u.avatar);
            m.put("user_number", String.valueOf(u.user_id));
            m.put("sex", u.sex);
            m.put("birthday", u.birthday);
            m.put("year", u.birth_year);
            m.put("album", String.join(",", u.albums));
            m.put("user_level", mine.level(u.user_id));
            return m;
        });
    }
}
