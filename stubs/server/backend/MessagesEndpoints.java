package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's message endpoints: IM conversation history, official notices, the world
 * channel (its messages, grabbing the headline) and top messages.
 */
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

        // The IM server's push: the user's new messages (V2TIMMessageManager's listeners).
        server.route("/im/poll", call -> {
            String user = call.string("user_id", "");
            if (!state.imOnline.contains(Integer.parseInt(user))) throw new BackendServer.ApiError(6014, "not logged in");
            long epoch = call.body.has("epoch") ? call.body.get("epoch").getAsLong() : 0;
            long since = call.body.has("since") ? call.body.get("since").getAsLong() : -1;
            return state.messages.poll(user, epoch, since);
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

        // The world channel: a text or a sticker, into the world group of the IM server.
        server.route("/v1/msg/sendWorldMsg", call -> {
            State.User user = call.requireUser();
            int type = call.integer("type", 0);
            String content = call.string("content", "");
            if (type == 0 && content.isEmpty()) throw new BackendServer.ApiError(400, "内容不可为空");
            state.messages.sendWorld(user, type, content, call.integer("sticker_id", 0));
            return Map.of();
        });

        server.route("/v1/msg/getGrabHeadlinesIndex", call -> {
            call.requireUser();
            MessagesState m = state.messages;
            synchronized (m) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("is_active", m.headlineActive);
                r.put("grab_headlines_price", m.headlinePrice);
                r.put("grab_headlines_base_config", Map.of("limit_min_level", m.headlineMinLevel));
                return r;
            }
        });

        server.route("/v1/msg/getGrabHeadlinesAwardInfo", call -> {
            call.requireUser();
            synchronized (state.messages) {
                if (state.messages.headline == null) throw new BackendServer.ApiError(404, "暂无头条");
                return state.messages.headline;
            }
        });

        // Grabbing the headline costs its price in diamonds, while a round is open.
        server.route("/v1/msg/grabHeadlines", call -> {
            State.User user = call.requireUser();
            String content = call.string("content", "");
            MessagesState m = state.messages;
            synchronized (state) {
                if (!m.headlineActive) throw new BackendServer.ApiError(400, "抢头条时间未到");
                if (content.isEmpty()) throw new BackendServer.ApiError(400, "内容不可为空");
                if (user.diamond < m.headlinePrice) throw new BackendServer.ApiError(400, "钻石不足");
                user.diamond -= m.headlinePrice;
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("round_start_time", System.currentTimeMillis() / 1000);
                h.put("user_id", user.user_id);
                h.put("nick_name", user.nick_name);
                h.put("content", content);
                m.headline = h;
                return Map.of();
            }
        });

        // What a top message costs the user: free sends left, the price and its currency.
        server.route("/v1/msg/msgsTopDisplay", call -> {
            State.User user = call.requireUser();
            MessagesState m = state.messages;
            synchronized (m) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("freeCount", Math.max(0, m.topFreeQuota - m.topFreeUsed.getOrDefault(user.user_id, 0)));
                r.put("value", m.topValue);
                r.put("base_value", m.topBaseValue);
                r.put("commission", m.topValue / 10);
                r.put("currency", "元");
                return r;
            }
        });

        // Pins a top message for a minute a time: a free send while the user has one, else value diamonds a time.
        server.route("/v1/msg/sendTopMsg", call -> {
            State.User user = call.requireUser();
            String content = call.string("content", "");
            int times = Math.max(1, call.integer("times", 1));
            MessagesState m = state.messages;
            synchronized (state) {
                if (content.isEmpty() || content.length() > 30) throw new BackendServer.ApiError(400, "内容为1到30个字");
                int used = m.topFreeUsed.getOrDefault(user.user_id, 0);
                if (used < m.topFreeQuota) {
                    m.topFreeUsed.put(user.user_id, used + 1);
                } else {
                    long price = (long) m.topValue * times;
                    if (user.diamond < price) throw new BackendServer.ApiError(400, "钻石不足");
                    user.diamond -= price;
                }
                state.pinTopMsg(user.nick_name, content, 60 * times);
                return Map.of();
            }
        });
    }
}
