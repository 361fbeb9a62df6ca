package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's square endpoints: the moments feeds by page, a moment's comments (listing and adding), likes, publishing and deleting. */
final class SquareEndpoints {
    private SquareEndpoints() {
    }

    /** A moment as the viewer sees it. */
    private static Map<String, Object> moment(State state, SquareState.Moment m, State.User viewer) {
        State.User author = state.user(m.user_id);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userNickname", author == null ? "" : author.nick_name);
        user.put("avatar", author == null ? "" : author.avatar);
        user.put("sex", 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("momentsId", m.moments_id);
        d.put("userId", m.user_id);
        d.put("textContent", m.text);
        d.put("imageUrls", m.images);
        d.put("createTime", m.create_time);
        d.put("thumbsupCount", m.likes.size());
        d.put("commentCount", m.comments);
        d.put("isAlreadyLike", m.likes.contains(viewer.user_id));
        d.put("isAlreadyFollow", state.wallweb.follows(viewer.user_id, m.user_id));
        d.put("isMine", m.user_id == viewer.user_id);
        d.put("simpleUserInfo", user);
        return d;
    }

    static void register(BackendServer server) {
        State state = server.state;

        // type 0: every moment; type 1: those of the users the viewer follows; user_id > 0: that user's.
        server.route("/v1/moments/getMomentsList", call -> {
            State.User me = call.requireUser();
            int type = call.integer("type", 0);
            int userId = call.integer("user_id", -1);
            int page = Math.max(1, call.integer("page", 1));
            int size = Math.max(1, call.integer("pagesize", 20));
            List<SquareState.Moment> all = new ArrayList<>();
            for (SquareState.Moment m : state.square.moments) {
                if (userId > 0 && m.user_id != userId) continue;
                if (type == 1 && !state.wallweb.follows(me.user_id, m.user_id)) continue;
                all.add(m);
            }
            int from = Math.min(all.size(), (page - 1) * size);
            int to = Math.min(all.size(), from + size);
            List<Map<String, Object>> list = new ArrayList<>();
            for (SquareState.Moment m : all.subList(from, to)) list.add(moment(state, m, me));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("isEnd", to >= all.size());
            return data;
        });

        server.route("/v1/moments/commentList", call -> {
            call.requireUser();
            int id = call.integer("moments_id", 0);
            int page = Math.max(1, call.integer("page", 1));
            int size = Math.max(1, call.integer("pagesize", 20));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state.square) {
                SquareState.Moment moment = state.square.moments.stream().filter(m -> m.moments_id == id).findFirst()
                        .orElseThrow(() -> new BackendServer.ApiError(404, "动态不存在"));
                List<SquareState.Comment> all = moment.commentList;
                for (SquareState.Comment c : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
                    State.User author = state.user(c.userId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("commentId", c.commentId);
                    m.put("userId", c.userId);
                    m.put("userNickname", author == null ? "" : author.nick_name);
                    m.put("avatar", author == null ? "" : author.avatar);
                    m.put("content", c.content);
                    m.put("createTime", c.createTime);
                    list.add(m);
                }
            }
            return Map.of("commentList", list);
        });

        // The caller's comment on a moment, listed first by commentList.
        server.route("/v1/moments/addComment", call -> {
            State.User me = call.requireUser();
            int id = call.integer("moments_id", 0);
            String content = call.string("content", "").trim();
            if (content.isEmpty()) throw new BackendServer.ApiError(400, "评论内容不能为空");
            synchronized (state.square) {
                state.square.comment(state.square.moments.stream().filter(m -> m.moments_id == id).findFirst()
                        .orElseThrow(() -> new BackendServer.ApiError(404, "动态不存在")), me.user_id, content);
            }
            return Map.of();
        });

        // A moment of the caller: its text and the addresses of its uploaded pictures (or one video).
        server.route("/v1/moments/publish", call -> {
            State.User me = call.requireUser();
            String text = call.string("text_content", "").trim();
            List<String> media = new ArrayList<>();
            if (call.body.has("image_urls")) call.body.getAsJsonArray("image_urls").forEach(e -> media.add(e.getAsString()));
            if (text.isEmpty() && media.isEmpty()) throw new BackendServer.ApiError(400, "内容不能为空");
            state.square.publish(me.user_id, text, media);
            return Map.of();
        });

        // Only the moment's author deletes it.
        server.route("/v1/moments/delete", call -> {
            State.User me = call.requireUser();
            int id = call.integer("moments_id", 0);
            synchronized (state.square) {
                SquareState.Moment moment = state.square.moments.stream().filter(m -> m.moments_id == id).findFirst()
                        .orElseThrow(() -> new BackendServer.ApiError(404, "动态不存在"));
                if (moment.user_id != me.user_id) throw new BackendServer.ApiError(403, "只能删除自己的动态");
                state.square.moments.remove(moment);
            }
            return Map.of();
        });

        // One moment as the viewer sees it (the interaction messages open it).
        server.route("/v1/moments/detail", call -> {
            State.User me = call.requireUser();
            int id = call.integer("moments_id", 0);
            synchronized (state.square) {
                return moment(state, state.square.moments.stream().filter(m -> m.moments_id == id).findFirst()
                        .orElseThrow(() -> new BackendServer.ApiError(404, "动态不存在")), me);
            }
        });

        // type 1 likes the moment, 0 takes the like back.
        server.route("/v1/moments/thumbsup", call -> {
            State.User me = call.requireUser();
            int id = call.integer("moments_id", 0);
            synchronized (state.square) {
                SquareState.Moment moment = state.square.moments.stream().filter(m -> m.moments_id == id).findFirst()
                        .orElseThrow(() -> new BackendServer.ApiError(404, "动态不存在"));
                if (call.integer("type", 1) == 1) {
                    if (moment.likes.add(me.user_id)) state.messages.interact(me, moment.user_id, id, "赞了你的动态");
                } else moment.likes.remove(me.user_id);
            }
            return Map.of();
        });
    }
}
