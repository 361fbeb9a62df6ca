package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Endpoints of the backend stand-in for room settings, room music and ranks. */
final class RoomsetEndpoints {
    private RoomsetEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;
        RoomsetState rs = state.roomset;

        // The music library by page (page from 0, page_size tracks a page).
        server.route("/v1/room/getMusicList", call -> {
            call.requireUser();
            int page = Math.max(0, call.integer("page", 0));
            int size = Math.max(1, call.integer("page_size", 20));
            List<RoomsetState.Music> list = new ArrayList<>();
            synchronized (rs) {
                for (int i = page * size; i < Math.min(rs.music.size(), (page + 1) * size); i++) {
                    list.add(rs.music.get(i));
                }
            }
            return Map.of("list", list);
        });

        // A page of a room's users: user_group 1 its admins (pages from 0, as the admin screens ask), 2 who
        // was kicked out of it, else who is in the room now (these two page from 1, as the rank screen asks).
        server.route("/v1/room/getRoomUserList", call -> {
            call.requireUser();
            State.Room room = room(state, call);
            int group = call.integer("user_group", 0);
            List<Integer> ids = new ArrayList<>(group == 1 ? rs.admins(room.room_id) : group == 2 ? state.giftsArea.kickedOut(room.room_id) : room.online);
            int page = Math.max(0, call.integer("page", 0) - (group == 1 ? 0 : 1));
            int size = Math.max(1, call.integer("page_size", 20));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = page * size; i < Math.min(ids.size(), (page + 1) * size); i++) {
                list.add(user(state, ids.get(i)));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", list);
            m.put("count", ids.size());
            m.put("is_ended", (page + 1) * size >= ids.size());
            return m;
        });

        // The owner makes a user an admin of the room (is_set_admin 1) or unmakes them.
        server.route("/v1/room/setRoomAdmin", call -> {
            State.User user = call.requireUser();
            State.Room room = room(state, call);
            if (room.owner_id != user.user_id) throw new BackendServer.ApiError(403, "只有房主才可以设置房管");
            int target = call.integer("to_user_id", 0);
            if (state.user(target) == null) throw new BackendServer.ApiError(404, "用户不存在");
            if (call.integer("is_set_admin", 0) == 1) rs.admins(room.room_id).add(target);
            else rs.admins(room.room_id).remove(target);
            return RoomEndpoints.roomInfo(state, room);
        });

        // The ranks over the gifts recorded: type 1 one room's (room_id), else all; date_type the period.
        server.route("/v1/rank/achievement", call -> {
            call.requireUser();
            return totals(state, gifts(rs, call), true);
        });
        server.route("/v1/rank/charm", call -> {
            call.requireUser();
            return totals(state, gifts(rs, call), false);
        });
        server.route("/v1/rank/guardian", call -> {
            call.requireUser();
            Map<String, long[]> pairs = new LinkedHashMap<>();
            for (RoomsetState.GiftRecord g : gifts(rs, call)) {
                pairs.computeIfAbsent(g.sender + ":" + g.receiver, k -> new long[]{g.sender, g.receiver, 0})[2] += g.value;
            }
            List<long[]> sorted = new ArrayList<>(pairs.values());
            sorted.sort((a, b) -> Long.compare(b[2], a[2]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (long[] p : sorted) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sender_user_info", rankUser(state, (int) p[0]));
                m.put("receiver_user_info", rankUser(state, (int) p[1]));
                m.put("gift_total_value", p[2]);
                list.add(m);
            }
            return list;
        });
        server.route("/v1/rank/love", call -> {
            call.requireUser();
            List<RoomsetState.GiftRecord> love = new ArrayList<>();
            for (RoomsetState.GiftRecord g : gifts(rs, call)) if (g.love) love.add(g);
            love.sort((a, b) -> Long.compare(b.time, a.time));
            List<Map<String, Object>> list = new ArrayList<>();
            for (RoomsetState.GiftRecord g : love) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sender_user_info", rankUser(state, g.sender));
                m.put("receiver_user_info", rankUser(state, g.receiver));
                m.put("gift_img", g.gift_img);
                m.put("gift_total_value", g.value);
                m.put("love_gift_timestamp", g.time);
                list.add(m);
            }
            return list;
        });
    }

    /**
     * The summary of a room's live as it ends: the gifts given in it since the live began
     * (RoomsetState.opened), their givers, and the users in it; and the room.
     */
    static Map<String, Object> endOfLive(State state, State.Room room) {
        RoomsetState rs = state.roomset;
        long end = rs.clock.instant().getEpochSecond();
        long start = rs.opened.getOrDefault(room.room_id, end);
        long income = 0;
        java.util.Set<Integer> givers = new java.util.HashSet<>();
        synchronized (rs) {
            for (RoomsetState.GiftRecord g : rs.gifts) {
                if (g.room_id == room.room_id && g.time >= start && g.time <= end) {
                    income += g.value;
                    givers.add(g.sender);
                }
            }
            rs.opened.remove(room.room_id);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("start_time", start);
        record.put("end_time", end);
        record.put("total_xcoin", income);
        record.put("consume_user_count", givers.size());
        record.put("enter_user_count", room.online.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("broadcast_record", record);
        m.put("room_info", RoomEndpoints.roomInfo(state, room));
        return m;
    }

    /** The recorded gifts of the call's scope (type 1: its room) and period (date_type). */
    static List<RoomsetState.GiftRecord> gifts(RoomsetState rs, BackendServer.Call call) {
        int roomId = call.integer("type", 0) == 1 ? call.integer("room_id", 0) : 0;
        long[] window = window(rs.clock, call.integer("date_type", 3));
        List<RoomsetState.GiftRecord> list = new ArrayList<>();
        synchronized (rs) {
            for (RoomsetState.GiftRecord g : rs.gifts) {
                if ((roomId == 0 || g.room_id == roomId) && g.time >= window[0] && g.time < window[1]) list.add(g);
            }
        }
        return list;
    }

    /**
     * The period's start and end (epoch seconds, in the stand-in clock's time zone): 2 today, 3 this week,
     * 4 this month, 5 yesterday, 6 last week; others: all time.
     */
    static long[] window(java.time.Clock clock, int dateType) {
        java.time.ZoneId zone = clock.getZone();
        java.time.LocalDate today = java.time.LocalDate.now(clock);
        java.time.LocalDate monday = today.with(java.time.DayOfWeek.MONDAY);
        java.time.LocalDate from;
        java.time.LocalDate to;
        switch (dateType) {
            case 2: from = today; to = today.plusDays(1); break;
            case 3: from = monday; to = monday.plusWeeks(1); break;
            case 4: from = today.withDayOfMonth(1); to = from.plusMonths(1); break;
            case 5: from = today.minusDays(1); to = today; break;
            case 6: from = monday.minusWeeks(1); to = monday; break;
            default: return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
        }
        return new long[]{from.atStartOfDay(zone).toEpochSecond(), to.atStartOfDay(zone).toEpochSecond()};
    }

    /** Givers (bySender) or receivers by the total value, most first, with the gap to the one above. */
    static List<Map<String, Object>> totals(State state, List<RoomsetState.GiftRecord> gifts, boolean bySender) {
        Map<Integer, Long> sums = new LinkedHashMap<>();
        for (RoomsetState.GiftRecord g : gifts) sums.merge(bySender ? g.sender : g.receiver, g.value, Long::sum);
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        long previous = -1;
        for (Map.Entry<Integer, Long> e : sorted) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(bySender ? "sender_user_info" : "receiver_user_info", rankUser(state, e.getKey()));
            m.put("gift_total_value", e.getValue());
            m.put("gap_to_pre_one", previous < 0 ? 0 : previous - e.getValue());
            list.add(m);
            previous = e.getValue();
        }
        return list;
    }

    /** A user as the ranks show one. */
    static Map<String, Object> rankUser(State state, int userId) {
        Map<String, Object> m = user(state, userId);
        m.put("user_rank_active", true);
        m.put("live_rank_active", true);
        State.User u = state.user(userId);
        m.put("sex", u != null ? u.sex : 0);
        m.put("year", u != null ? u.birth_year : 0);
        return m;
    }

    static State.Room room(State state, BackendServer.Call call) {
        State.Room room = state.room(call.integer("room_id", 0));
        if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
        return room;
    }

    /** A user as the room's lists show one. */
    static Map<String, Object> user(State state, int userId) {
        State.User u = state.user(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("nickname", u != null ? u.nick_name : null);
        m.put("avatar", u != null ? u.avatar : null);
        return m;
    }
}
