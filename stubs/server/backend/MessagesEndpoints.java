package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's message endpoints: IM conversation history and official notices. */
final class MessagesEndpoints {
    private MessagesEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;

        // The IM server: a page of a conversation's history, for the logged-in IM user.
        server.route("/im/history", call -> {
            String user = call.string("user_id", "");
            if (!state.imOnline.contains(Integer.parseInt(user))) throw new BackendServer.ApiError(6014, "not logged in");
            String peer = call.string("peer", "");
            String key = "group".equals(call.string("kind", "")) ? MessagesState.group(peer) : MessagesState.c2c(user, peer);
            return state.messages.history(key, call.integer("count", 20), call.string("last_msg_id", ""));
        });

        // Answers a relation-removal application made to this user: confirm 1 accepts, 2 refuses.
        server.route("/v1/guild/getOfficialNoticeList", call -> {
            call.requireUser();
            int page = Math.max(1, call.integer("page", 1));
            int size = Math.max(1, call.integer("pagesize", 20));
            List<MessagesState.Notice> all = state.messages.notices;
            int from = Math.min(all.size(), (page - 1) * size);
            int to = Math.min(all.size(), from + size);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("noticeList", all.subList(from, to));
            m.put("isEnd", to >= all.size());
            return m;
        });
    }
}
