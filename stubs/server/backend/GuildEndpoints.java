package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The guild endpoints of the backend stand-in (paths of api.service.GuildApi), over GuildState. */
final class GuildEndpoints {
    private GuildEndpoints() {
    }

    static Map<String, Object> guild(State state, GuildState.Guild g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guildId", g.guildId);
        m.put("guildName", g.guildName);
        m.put("icon", g.icon);
        m.put("userNumber", g.userNumber);
        m.put("briefing", g.briefing);
        m.put("memberCount", g.members.size());
        return m;
    }

    private static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("count", all.size());
        return m;
    }

    private static GuildState.Guild ownGuild(State state, State.User user, int guildId) {
        GuildState.Guild g = state.guilds.guild(guildId);
        if (g == null) throw new BackendServer.ApiError(400, "公会不存在");
        if (g.ownerId != user.user_id) throw new BackendServer.ApiError(403, "仅会长可操作");
        return g;
    }

    static void register(BackendServer server) {
        State state = server.state;

        // A guild is founded at once, with the applicant as its chief.
        server.route("/v1/guild/applyCreateGuild", call -> {
            State.User user = call.requireUser();
            String name = call.string("guildName", "").trim();
            if (name.isEmpty()) throw new BackendServer.ApiError(400, "请输入公会名称");
            if (call.string("contact", "").trim().isEmpty()) throw new BackendServer.ApiError(400, "请输入联系方式");
            if (state.guilds.guildOf(user.user_id) != null) throw new BackendServer.ApiError(400, "你已加入公会");
            for (GuildState.Guild g : state.guilds.guilds) {
                if (g.guildName.equals(name)) throw new BackendServer.ApiError(400, "公会名称已存在");
            }
            GuildState.Guild g = state.guilds.create(user.user_id, name, System.currentTimeMillis());
            g.contact = call.string("contact", null);
            g.briefing = call.string("briefing", null);
            g.userNumber = user.user_id;
            return Map.of("ok", "ok");
        });

        server.route("/v1/guild/listGuildSquare", call -> {
            call.requireUser();
            String keyword = call.string("keyword", "").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (GuildState.Guild g : state.guilds.guilds) {
                if (keyword.isEmpty() || g.guildName.contains(keyword) || String.valueOf(g.userNumber).equals(keyword)) {
                    list.add(guild(state, g));
                }
            }
            return page(list, call.integer("pageNum", 1), call.integer("pageSize", 20));
        });

        server.route("/v1/guild/myGuildInfo", call -> {
            State.User user = call.requireUser();
            GuildState.Guild g = state.guilds.guildOf(user.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("guild", g == null ? null : guild(state, g));
            m.put("roleType", g == null ? 0 : g.ownerId == user.user_id ? 1 : 2);
            return m;
        });

        server.route("/v1/guild/applyJoinGuild", call -> {
            State.User user = call.requireUser();
            GuildState.Guild g = state.guilds.guild(call.integer("guildId", 0));
            if (g == null) throw new BackendServer.ApiError(400, "公会不存在");
            if (state.guilds.guildOf(user.user_id) != null) throw new BackendServer.ApiError(400, "你已加入公会");
            for (GuildState.Application a : state.guilds.applications) {
                if (a.userId == user.user_id && a.guildId == g.guildId && a.status == 0) {
                    throw new BackendServer.ApiError(400, "已申请，请等待审核");
                }
            }
            state.guilds.apply(g.guildId, user.user_id, System.currentTimeMillis());
            return Map.of("ok", "ok");
        });

        server.route("/v1/guild/listUserApplyJoin", call -> {
            GuildState.Guild g = ownGuild(state, call.requireUser(), call.integer("guildId", 0));
            List<Map<String, Object>> list = new ArrayList<>();
            for (GuildState.Application a : state.guilds.applications) {
                if (a.guildId != g.guildId) continue;
                State.User u = state.user(a.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("applyId", a.applyId);
                m.put("userId", a.userId);
                m.put("nickname", u == null ? null : u.nick_name);
                m.put("avatar", u == null ? null : u.avatar);
                m.put("status", a.status);
                m.put("createTime", a.createTime / 1000);
                list.add(m);
            }
            return page(list, call.integer("pageNum", 1), call.integer("pageSize", 20));
        });

        // status 1 agrees (the user joins the guild), 2 refuses; each leaves a notice.
        server.route("/v1/guild/handleUserApplyGuild", call -> {
            State.User user = call.requireUser();
            GuildState.Application a = null;
            for (GuildState.Application x : state.guilds.applications) if (x.applyId == call.integer("applyId", 0)) a = x;
            if (a == null) throw new BackendServer.ApiError(400, "申请不存在");
            GuildState.Guild g = ownGuild(state, user, a.guildId);
            if (a.status != 0) throw new BackendServer.ApiError(400, "申请已处理");
            int status = call.integer("status", 0);
            if (status != 1 && status != 2) throw new BackendServer.ApiError(400, "参数错误");
            State.User applicant = state.user(a.userId);
            String nick = applicant == null ? String.valueOf(a.userId) : applicant.nick_name;
            if (status == 1 && state.guilds.guildOf(a.userId) != null) throw new BackendServer.ApiError(400, "对方已加入公会");
            a.status = status;
            long now = System.currentTimeMillis();
            if (status == 1) g.members.put(a.userId, now);
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("content", status == 1 ? nick + " 加入了公会" : "已拒绝 " + nick + " 的申请");
            notice.put("createTime", now / 1000);
            g.notices.add(0, notice);
            return Map.of("list", List.of(), "count", 0);
        });

        server.route("/v1/guild/listGuildNotice", call -> {
            GuildState.Guild g = ownGuild(state, call.requireUser(), call.integer("guildId", 0));
            return page(g.notices, call.integer("pageNum", 1), call.integer("pageSize", 20));
        });

        server.route("/v1/guild/listGuildMember", call -> {
            State.User user = call.requireUser();
            GuildState.Guild g = state.guilds.guild(call.integer("guildId", 0));
            if (g == null || !g.members.containsKey(user.user_id)) throw new BackendServer.ApiError(400, "不是该公会成员");
            String keyword = call.string("keyword", "").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : g.members.entrySet()) {
                State.User u = state.user(e.getKey());
                String nick = u == null ? "" : u.nick_name;
                if (!keyword.isEmpty() && !nick.contains(keyword) && !String.valueOf(e.getKey()).equals(keyword)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", e.getKey());
                m.put("nickname", nick);
                m.put("avatar", u == null ? null : u.avatar);
                m.put("userNumber", e.getKey());
                State.Room room = null;
                for (State.Room r : state.rooms) if (r.owner_id == e.getKey()) room = r;
                m.put("roomId", room == null ? 0 : room.room_id);
                m.put("roleType", e.getKey() == g.ownerId ? 1 : 2);
                m.put("joinTime", e.getValue() / 1000);
                list.add(m);
            }
            return page(list, call.integer("pageNum", 1), call.integer("pageSize", 2000));
        });

        server.route("/v1/guild/deleteGuildMember", call -> {
            GuildState.Guild g = ownGuild(state, call.requireUser(), call.integer("guildId", 0));
            int userId = call.integer("userId", 0);
            if (userId == g.ownerId) throw new BackendServer.ApiError(400, "不能移除会长");
            if (g.members.remove(userId) == null) throw new BackendServer.ApiError(400, "该用户不是公会成员");
            g.roomCategories.remove(userId);
            return Map.of("ok", "ok");
        });

        // Members who joined and applications made in the period: 0 today, 1 this week, 2 this
        // month, 3 yesterday, 4 last week.
        server.route("/v1/guild/getGuildStat", call -> {
            GuildState.Guild g = ownGuild(state, call.requireUser(), call.integer("guildId", 0));
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now(zone);
            LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            LocalDate[] range;
            switch (call.integer("type", 0)) {
                case 1: range = new LocalDate[]{weekStart, today.plusDays(1)}; break;
                case 2: range = new LocalDate[]{today.withDayOfMonth(1), today.plusDays(1)}; break;
                case 3: range = new LocalDate[]{today.minusDays(1), today}; break;
                case 4: range = new LocalDate[]{weekStart.minus(1, ChronoUnit.WEEKS), weekStart}; break;
                default: range = new LocalDate[]{today, today.plusDays(1)};
            }
            long from = range[0].atStartOfDay(zone).toInstant().toEpochMilli();
            long to = range[1].atStartOfDay(zone).toInstant().toEpochMilli();
            int joined = 0;
            for (long t : g.members.values()) if (t >= from && t < to) joined++;
            int applied = 0;
            for (GuildState.Application a : state.guilds.applications) {
                if (a.guildId == g.guildId && a.createTime >= from && a.createTime < to) applied++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("memberCount", g.members.size());
            m.put("newMemberCount", joined);
            m.put("applyCount", applied);
            return m;
        });

        server.route("/v1/guild/validRoomCategory", call -> {
            call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            state.guilds.roomCategories.forEach((id, name) -> list.add(Map.of("roomCategoryId", id, "name", name)));
            return Map.of("list", list);
        });

        server.route("/v1/guild/roomCategoryApply", call -> {
            State.User user = call.requireUser();
            State.Room room = state.room(call.integer("roomId", 0));
            if (room == null) throw new BackendServer.ApiError(400, "房间不存在");
            GuildState.Guild g = state.guilds.guildOf(room.owner_id);
            if (g == null || g.ownerId != user.user_id) throw new BackendServer.ApiError(403, "仅会长可操作");
            int category = call.integer("roomCategoryId", 0);
            if (!state.guilds.roomCategories.containsKey(category)) throw new BackendServer.ApiError(400, "类型不存在");
            g.roomCategories.put(room.owner_id, category);
            return Map.of("ok", "ok");
        });

        server.route("/v1/guild/getForceExitGuildFee", call -> {
            State.User user = call.requireUser();
            if (state.guilds.guildOf(user.user_id) == null) throw new BackendServer.ApiError(400, "你未加入公会");
            return Map.of("fee", state.guilds.forceExitFee);
        });

        // Leaving at once costs the fee in diamonds; the chief can't leave their own guild.
        server.route("/v1/guild/forceQuitGuild", call -> {
            State.User user = call.requireUser();
            GuildState.Guild g = state.guilds.guildOf(user.user_id);
            if (g == null) throw new BackendServer.ApiError(400, "你未加入公会");
            if (g.ownerId == user.user_id) throw new BackendServer.ApiError(400, "会长不能退出公会");
            if (user.diamond < state.guilds.forceExitFee) throw new BackendServer.ApiError(400, "钻石不足");
            user.diamond -= state.guilds.forceExitFee;
            g.members.remove(user.user_id);
            g.roomCategories.remove(user.user_id);
            return Map.of("ok", "ok");
        });
    }
}
