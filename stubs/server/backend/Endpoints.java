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
    }
}
