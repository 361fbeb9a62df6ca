package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The intimate relation and visitor endpoints of the backend stand-in (paths of relation.api.RelationApi, UserApi). */
final class RelationEndpoints {
    private RelationEndpoints() {
    }

    private static Map<String, Object> relation(State state, RelationState.Relation r, int self, long now) {
        State.User u = state.user(r.other(self));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", r.other(self));
        m.put("nickname", u == null ? null : u.nick_name);
        m.put("avatar", u == null ? null : u.avatar);
        m.put("age", 0);
        m.put("sex", u == null ? 0 : u.sex);
        m.put("relation_id", r.relationId);
        m.put("intimacy", r.intimacy);
        m.put("days", (int) ((now - r.createTime) / 86_400_000L) + 1);
        m.put("rank", r.intimacy / 1000 + 1);
        m.put("is_remove", r.removeApplicant == 0 ? 0 : 1);
        m.put("apply_id", r.applyId);
        m.put("remove_type", r.removeApplicant == 0 ? 0 : r.removeApplicant == self ? 1 : 2);
        m.put("expire_time", 0L);
        m.put("force_remove_price", state.relations.forceRemovePrice);
        m.put("status", (r.userA == self ? r.shownByA : r.shownByB) ? 1 : 0);
        return m;
    }

    private static RelationState.Relation target(State state, BackendServer.Call call, State.User user) {
        RelationState.Relation r = state.relations.find(user.user_id, call.integer("target_user_id", 0), call.integer("relation_id", 0));
        if (r == null) throw new BackendServer.ApiError(400, "关系不存在");
        return r;
    }

    static void register(BackendServer server) {
        State state = server.state;

        server.route("/v1/user/get_self_intimacy_list", call -> {
            State.User user = call.requireUser();
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            for (RelationState.Relation r : state.relations.relations) {
                if (r.has(user.user_id)) list.add(relation(state, r, user.user_id, now));
            }
            return Map.of("list", list);
        });

        // The relations another user shows on their profile.
        server.route("/v1/user/get_user_intimacy_list", call -> {
            call.requireUser();
            int userId = call.integer("user_id", 0);
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            for (RelationState.Relation r : state.relations.relations) {
                if (r.has(userId) && (r.userA == userId ? r.shownByA : r.shownByB)) list.add(relation(state, r, userId, now));
            }
            return Map.of("list", list);
        });

        // The relations to show (user_id, relation_id each): at most three, one of each kind.
        server.route("/v1/user/set_self_intimacy_list", call -> {
            State.User user = call.requireUser();
            List<RelationState.Relation> chosen = new ArrayList<>();
            if (call.body.has("list")) {
                for (JsonElement e : call.body.getAsJsonArray("list")) {
                    int other = e.getAsJsonObject().get("user_id").getAsInt();
                    int kind = e.getAsJsonObject().get("relation_id").getAsInt();
                    RelationState.Relation r = state.relations.find(user.user_id, other, kind);
                    if (r == null) throw new BackendServer.ApiError(400, "关系不存在");
                    for (RelationState.Relation c : chosen) {
                        if (c.relationId == kind) throw new BackendServer.ApiError(400, "同一种关系只能展示一个");
                    }
                    chosen.add(r);
                }
            }
            if (chosen.size() > 3) throw new BackendServer.ApiError(400, "亲密关系最多选择3个展示");
            for (RelationState.Relation r : state.relations.relations) {
                if (!r.has(user.user_id)) continue;
                if (r.userA == user.user_id) r.shownByA = chosen.contains(r);
                else r.shownByB = chosen.contains(r);
            }
            return Map.of("ok", "ok");
        });

        // Asks the other user to agree to end the relation.
        server.route("/v1/user/apply_remove_relation", call -> {
            State.User user = call.requireUser();
            RelationState.Relation r = target(state, call, user);
            if (r.removeApplicant != 0) throw new BackendServer.ApiError(400, "已申请解除，请等待对方确认");
            r.removeApplicant = user.user_id;
            return Map.of("ok", "ok");
        });

        // The other user agrees: the relation ends.
        // Agrees (1) or refuses (2) a removal application "id": the one a system message shows
        // (MessagesState) and the relation that carries it as apply_id.
        server.route("/v1/user/confirm_remove_relation", call -> {
            State.User user = call.requireUser();
            int id = call.integer("id", 0);
            int confirm = call.integer("confirm", 0);
            if (confirm != 1 && confirm != 2) throw new BackendServer.ApiError(400, "参数错误");
            MessagesState.Application application = state.messages.applications.get(id);
            if (application != null) {
                if (application.to_id != user.user_id) throw new BackendServer.ApiError(404, "申请不存在");
                if (application.status != 0) throw new BackendServer.ApiError(400, "申请已处理");
                application.status = confirm;
            }
            RelationState.Relation found = null;
            for (RelationState.Relation r : state.relations.relations) {
                if (r.applyId == id) found = r;
            }
            if (found == null) {
                if (application == null) throw new BackendServer.ApiError(404, "申请不存在");
                return Map.of("ok", "ok");
            }
            if (!found.has(user.user_id)) throw new BackendServer.ApiError(400, "关系不存在");
            if (found.removeApplicant == 0 || found.removeApplicant == user.user_id) {
                throw new BackendServer.ApiError(400, "没有待确认的解除申请");
            }
            if (confirm == 1) {
                state.relations.relations.remove(found);
            } else {
                found.removeApplicant = 0;
            }
            return Map.of("ok", "ok");
        });

        // Ends the relation at once; it costs the force price in diamonds.
        server.route("/v1/user/force_remove_relation", call -> {
            State.User user = call.requireUser();
            RelationState.Relation r = target(state, call, user);
            if (user.diamond < state.relations.forceRemovePrice) throw new BackendServer.ApiError(400, "钻石不足");
            user.diamond -= state.relations.forceRemovePrice;
            state.relations.relations.remove(r);
            return Map.of("ok", "ok");
        });

        server.route("/v1/relation/couple/get_couple_config", call -> {
            call.requireUser();
            return Map.of("price", state.relations.couplePrice, "days", state.relations.coupleDays);
        });

        // Whether the user and attention_id are linked as a couple.
        server.route("/v1/relation/couple/check_couple_link", call -> {
            State.User user = call.requireUser();
            boolean linked = state.relations.find(user.user_id, call.integer("attention_id", 0), RelationState.COUPLE) != null;
            return Map.of("is_couple", linked ? 1 : 0, "price", state.relations.couplePrice);
        });

        // Links the user with attention_id as a couple, for the price in diamonds.
        server.route("/v1/relation/couple/buy_couple_link", call -> {
            State.User user = call.requireUser();
            State.User other = state.user(call.integer("attention_id", 0));
            if (other == null || other == user) throw new BackendServer.ApiError(400, "用户不存在");
            if (state.relations.find(user.user_id, other.user_id, RelationState.COUPLE) != null) {
                throw new BackendServer.ApiError(400, "已是情侣关系");
            }
            if (user.diamond < state.relations.couplePrice) throw new BackendServer.ApiError(400, "钻石不足");
            user.diamond -= state.relations.couplePrice;
            state.relations.relate(user.user_id, other.user_id, RelationState.COUPLE, 0, System.currentTimeMillis());
            return Map.of("ok", "ok");
        });

        // A user's couple links, by page.
        server.route("/v1/relation/couple/get_couple_list", call -> {
            call.requireUser();
            int userId = call.integer("user_id", 0);
            long now = System.currentTimeMillis();
            List<Map<String, Object>> all = new ArrayList<>();
            for (RelationState.Relation r : state.relations.relations) {
                if (r.has(userId) && r.relationId == RelationState.COUPLE) all.add(relation(state, r, userId, now));
            }
            int size = Math.max(1, call.integer("size", 20));
            int from = Math.min(all.size(), Math.max(0, (call.integer("page", 1) - 1) * size));
            return Map.of("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "count", all.size());
        });

        // Who visited the user's profile (visitor log) and whose profiles the user visited
        // (guest log), newest first, by page.
        server.route("/v1/relation/getVisitLog", call -> visitLog(state, call, true));
        server.route("/v1/relation/getGuestLog", call -> visitLog(state, call, false));
    }

    private static List<Map<String, Object>> visitLog(State state, BackendServer.Call call, boolean visitors) {
        State.User user = call.requireUser();
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = state.relations.visits.size() - 1; i >= 0; i--) {
            RelationState.Visit v = state.relations.visits.get(i);
            if ((visitors ? v.visited : v.visitor) != user.user_id) continue;
            State.User other = state.user(visitors ? v.visitor : v.visited);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", other == null ? 0 : other.user_id);
            m.put("nickname", other == null ? null : other.nick_name);
            m.put("avatar", other == null ? null : other.avatar);
            m.put("sex", other == null ? 0 : other.sex);
            m.put("age", 0);
            m.put("birthday", other == null ? null : other.birthday);
            m.put("year", other == null ? 0 : other.birth_year);
            m.put("visit_Id", v.visitId);
            m.put("visit_time", v.time);
            m.put("last_time", v.time);
            all.add(m);
        }
        int size = Math.max(1, call.integer("size", 20));
        int from = Math.min(all.size(), Math.max(0, (call.integer("page", 1) - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
