package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoints of the backend stand-in, by the paths of the app's Retrofit interfaces. */
final class Endpoints {
    private Endpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        server.route("/v1/user/risk", call -> {
            State.User user = call.requireUser();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("res", new ArrayList<>(state.risks.getOrDefault(user.user_id, List.of())));
            return bean;
        });

        server.route("/v1/user/LevelConfig", call -> new LinkedHashMap<>());

        server.route("/v1/common/config", call -> {
            if (state.config == null) throw new BackendServer.ApiError(503, "config unavailable");
            return state.config;
        });

        server.route("/v1/common/version", call -> {
            Map<String, Object> latest = state.latestVersion;
            if (latest == null || ((Number) latest.get("version_code")).intValue() <= call.integer("version_code", 0)) {
                throw new BackendServer.ApiError(400, "already the newest version");
            }
            return latest;
        });

        server.route("/v1/relation/checkBlackList", call -> {
            call.requireUser();
            String reason = state.blocked.get(call.integer("user_id", 0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_black", reason == null ? 0 : 1);
            data.put("reason", reason);
            return data;
        });
    }
}
