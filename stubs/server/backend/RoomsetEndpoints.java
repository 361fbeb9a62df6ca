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
            RoomEndpoints.signal(room, 7, Map.of("to_user_id", target, "is_set_admin", call.integer("is_set_admin", 0)));
            return RoomEndpoints.roomInfo(state, room);
        });

        // The owner changes the room's settings: an empty text or a negative number leaves one as it
        // is. The password "99999999" (the app's clear value) takes the password off. The room is told
        // (signal 1), so its users reload its info.
        server.route("/v1/room/updateRoomSetting", call -> {
            State.Room room = ownedRoom(state, call);
            RoomsetState.Settings set = rs.settings(room.room_id);
            synchronized (state) {
                String name = call.string("room_name", "");
                if (!name.isEmpty()) room.room_name = name;
                String cover = call.string("cover_path", "");
                if (!cover.isEmpty()) room.room_cover = cover;
                String notice = call.string("notice", "");
                if (!notice.isEmpty()) room.notice = notice;
                String password = call.string("password", "");
                if (password.equals("99999999")) room.password = "";
                else if (!password.isEmpty()) room.password = password;
                String background = call.string("background", "");
                if (!background.isEmpty()) set.background = background;
                int seating = call.integer("seating_type", -1);
                if (seating >= 0) room.seating_type = seating;
                int layout = call.integer("seat_layout_type", -1);
                if (layout >= 0) set.seat_layout_type = layout;
                int score = call.integer("seat_score_status", -1);
                if (score >= 0) set.seat_score_status = score;
                int chat = call.integer("public_chat_status", -1);
                if (chat >= 0) set.public_chat_status = chat;
                int model = call.integer("model_type", -1);
                if (model >= 0) set.model_type = model;
                RoomEndpoints.signal(room, 1, roomUpdate(room, set));
            }
            return "success";
        });

        // The backgrounds a room may use.
        server.route("/v1/room/getRoomBg", call -> {
            call.requireUser();
            synchronized (rs) {
                return new ArrayList<>(rs.backgrounds);
            }
        });

        // The owner switches the room to PK (model_type 2, with its PK and punishment durations) or
        // back to party (1); the room is told (signal 1).
        server.route("/v1/room/startPK", call -> {
            State.Room room = ownedRoom(state, call);
            int model = call.integer("model_type", 0);
            if (model != 1 && model != 2) throw new BackendServer.ApiError(400, "模式不存在");
            RoomsetState.Settings set = rs.settings(room.room_id);
            synchronized (state) {
                if (model == 2 && set.model_type == 2) throw new BackendServer.ApiError(400, "房间已在PK中");
                set.model_type = model;
                set.pk_time = model == 2 ? call.integer("pk_time", 0) : 0;
                set.punish_time = model == 2 ? call.integer("punish_time", 0) : 0;
                set.pk_start = model == 2 ? rs.clock.instant().getEpochSecond() : 0;
                set.pk_end = model == 2 ? set.pk_start + set.pk_time : 0;
                set.punish_end = 0;
                RoomEndpoints.signal(room, 1, roomUpdate(room, set));
            }
            return Map.of();
        });

        // A seated user's score contributors: the gifts given to them in the room since their seat's
        // score was last cleared, summed by giver, highest first.
        server.route("/v1/seat/getSeatUserScoreContributeList", call -> {
            call.requireUser();
            State.Room room = room(state, call);
            int receiver = call.integer("user_id", 0);
            Map<Integer, Long> byGiver = new LinkedHashMap<>();
            synchronized (rs) {
                int from = Math.max(rs.scoresCleared.getOrDefault(String.valueOf(room.room_id), 0),
                        rs.scoresCleared.getOrDefault(room.room_id + ":" + receiver, 0));
                for (RoomsetState.GiftRecord g : rs.gifts.subList(Math.min(from, rs.gifts.size()), rs.gifts.size())) {
                    if (g.room_id == room.room_id && g.receiver == receiver) byGiver.merge(g.sender, g.value, Long::sum);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            byGiver.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
                State.User u = state.user(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", e.getKey());
                m.put("nickname", u == null ? "" : u.nick_name);
                m.put("avatar", u == null ? null : u.avatar);
                m.put("score", e.getValue());
                list.add(m);
            });
            return Map.of("contribute_list", list);
        });

        // The owner or an admin mutes a seated user's mic (mike_status 2) or releases it (3); the room is
        // told (signal 15) and the seat shows it.
        server.route("/v1/seat/setMike", call -> {
            State.User user = call.requireUser();
            State.Room room = room(state, call);
            if (room.owner_id != user.user_id && !rs.admins(room.room_id).contains(user.user_id)) {
                throw new BackendServer.ApiError(403, "没有权限");
            }
            int target = call.integer("to_user_id", 0);
            int status = call.integer("mike_status", 0);
            synchronized (state) {
                if (RoomEndpoints.seatOf(room, target) < 0) throw new BackendServer.ApiError(400, "该用户不在麦上");
                if (status == 2) rs.micMuted(room.room_id).add(target);
                else rs.micMuted(room.room_id).remove(target);
            }
            RoomEndpoints.signal(room, 15, Map.of("to_user_id", target, "mike_status", status));
            return RoomEndpoints.roomInfo(state, room);
        });

        // The owner clears seat scores: the whole room's (seat_number -1), or one seat's user's.
        server.route("/v1/seat/clearSeatScore", call -> {
            State.Room room = ownedRoom(state, call);
            int seat = call.integer("seat_number", -1);
            synchronized (rs) {
                String key = seat < 0 ? String.valueOf(room.room_id) : room.room_id + ":" + call.integer("user_id", 0);
                rs.scoresCleared.put(key, rs.gifts.size());
            }
            RoomEndpoints.signal(room, 4, Map.of("room_id", room.room_id));
            return "success";
        });

        // The scores of the users on the room's seats while seat scoring is on: the gifts given to each in
        // the room since their seat's (or the room's) score was last cleared; user id -> score.
        server.route("/v1/seat/getSeatUserScoreList", call -> {
            call.requireUser();
            State.Room room = room(state, call);
            Map<String, String> scores = new LinkedHashMap<>();
            if (rs.settings(room.room_id).seat_score_status != 1) return scores;
            int[] seated;
            synchronized (state) {
                seated = room.seats.clone();
            }
            for (int userId : seated) {
                if (userId != 0) scores.put(String.valueOf(userId), String.valueOf(seatScore(rs, room.room_id, userId)));
            }
            return scores;
        });

        // The intimate relations among the users named (the room's seated users).
        server.route("/v1/user/batch_get_user_intimacy_list", call -> {
            call.requireUser();
            java.util.Set<Integer> ids = new java.util.HashSet<>();
            if (call.body.has("user_ids")) {
                for (com.google.gson.JsonElement e : call.body.getAsJsonArray("user_ids")) ids.add(e.getAsInt());
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (RelationState.Relation r : state.relations.relations) {
                if (ids.contains(r.userA) && ids.contains(r.userB)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("user_id", r.userA);
                    m.put("to_user_id", r.userB);
                    m.put("relation_id", r.relationId);
                    m.put("intimacy", r.intimacy);
                    list.add(m);
                }
            }
            return Map.of("list", list);
        });

        // The relation kinds a seat relation may be set as.
        server.route("/v1/room/getCpConf", call -> {
            call.requireUser();
            synchronized (rs) {
                return Map.of("data", new ArrayList<>(rs.cpConf));
            }
        });

        // The seat pairs (groups) a seat relation may be set on, as the JSON text of the rank-group config.
        server.route("/v1/room/getConfRankGroup", call -> {
            call.requireUser();
            List<Map<String, Object>> groups = new ArrayList<>();
            synchronized (rs) {
                for (int group : rs.relationGroups) groups.add(Map.of("group_name", group));
            }
            return server.gson.toJson(Map.of("groups", groups));
        });

        // The owner or an admin sets a relation of a kind on a seat pair for some minutes; the room is told
        // the pairs running (signal 21). When its time is up (settle) the gifts between the two decide it.
        server.route("/v1/seat/setSeatRelation", call -> {
            State.User user = call.requireUser();
            State.Room room = room(state, call);
            if (room.owner_id != user.user_id && !rs.admins(room.room_id).contains(user.user_id)) {
                throw new BackendServer.ApiError(403, "只有房主和房管才可以设置亲密关系");
            }
            int group = call.integer("group", 0);
            int minute = call.integer("minute", 0);
            int cpId = call.integer("cp_id", 0);
            synchronized (rs) {
                if (!rs.relationGroups.contains(group)) throw new BackendServer.ApiError(400, "请选择分组");
                Map<String, Object> cp = null;
                for (Map<String, Object> c : rs.cpConf) if (((Number) c.get("id")).intValue() == cpId) cp = c;
                if (cp == null) throw new BackendServer.ApiError(400, "请选择cp");
                if (minute <= 0) throw new BackendServer.ApiError(400, "请选择分钟");
                for (RoomsetState.SeatRelation r : rs.seatRelations) {
                    if (r.room_id == room.room_id && r.group == group) throw new BackendServer.ApiError(400, "该组亲密关系进行中");
                }
                int userA;
                int userB;
                synchronized (state) {
                    userA = room.seats[group * 2];
                    userB = room.seats[group * 2 + 1];
                }
                if (userA == 0 || userB == 0) throw new BackendServer.ApiError(400, "麦上人数不足");
                long now = rs.clock.instant().getEpochSecond();
                rs.seatRelations.add(new RoomsetState.SeatRelation(room.room_id, group, cp, userA, userB, now, now + minute * 60L));
                RoomEndpoints.signal(room, 21, cpList(rs, room.room_id));
            }
            return Map.of();
        });

        // The room's seat relations running, as pairs.
        server.route("/v1/room/getCpList", call -> {
            call.requireUser();
            State.Room room = room(state, call);
            synchronized (rs) {
                return cpList(rs, room.room_id);
            }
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

    /** A seated user's score: the gifts given to them in the room since it (or the room) was last cleared. */
    static long seatScore(RoomsetState rs, int roomId, int userId) {
        long score = 0;
        synchronized (rs) {
            int from = Math.max(rs.scoresCleared.getOrDefault(String.valueOf(roomId), 0),
                    rs.scoresCleared.getOrDefault(roomId + ":" + userId, 0));
            for (RoomsetState.GiftRecord g : rs.gifts.subList(Math.min(from, rs.gifts.size()), rs.gifts.size())) {
                if (g.room_id == roomId && g.receiver == userId) score += g.value;
            }
        }
        return score;
    }

    /** The room's seat relations running, as the room's CP pairs (signal 21, getCpList). */
    private static List<Map<String, Object>> cpList(RoomsetState rs, int roomId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (RoomsetState.SeatRelation r : rs.seatRelations) {
            if (r.room_id != roomId) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", r.userA);
            m.put("to_user_id", r.userB);
            m.put("relation_name", r.cp.get("name"));
            list.add(m);
        }
        return list;
    }

    /** The gifts between two users (either way) in a room within a time (epoch seconds). */
    private static long giftsBetween(RoomsetState rs, int roomId, java.util.function.IntPredicate sides, long from, long to) {
        long sum = 0;
        for (RoomsetState.GiftRecord g : rs.gifts) {
            if (g.room_id == roomId && g.time >= from && g.time <= to && sides.test(g.receiver) && g.sender != g.receiver) sum += g.value;
        }
        return sum;
    }

    /**
     * Settles what has run out by the stand-in's clock in a room (the voice room's poll asks): a seat relation
     * ends with its result (signal 20: reached when the gifts between the two reach its kind's value) and the
     * pairs left (21); a PK ends with its result (signal 32: the gifts to the red seats 1-4 against the blue
     * seats 5-8; win 0 red, 1 blue, 2 even), and after its punishment time the room is back in party mode (1).
     */
    static void settle(State state, State.Room room) {
        RoomsetState rs = state.roomset;
        long now = rs.clock.instant().getEpochSecond();
        synchronized (rs) {
            boolean ended = false;
            for (java.util.Iterator<RoomsetState.SeatRelation> it = rs.seatRelations.iterator(); it.hasNext(); ) {
                RoomsetState.SeatRelation r = it.next();
                if (r.room_id != room.room_id || r.end > now) continue;
                it.remove();
                ended = true;
                long value = 0;
                for (RoomsetState.GiftRecord g : rs.gifts) {
                    boolean between = (g.sender == r.userA && g.receiver == r.userB) || (g.sender == r.userB && g.receiver == r.userA);
                    if (between && g.room_id == r.room_id && g.time >= r.start && g.time <= r.end) value += g.value;
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("group", r.group);
                result.put("real_val", value);
                result.put("is_achieved", value >= ((Number) r.cp.get("value")).longValue() ? 1 : 0);
                RoomEndpoints.signal(room, 20, result);
            }
            if (ended) RoomEndpoints.signal(room, 21, cpList(rs, room.room_id));
            RoomsetState.Settings set = rs.settings(room.room_id);
            if (set.model_type == 2 && set.pk_end > 0 && set.pk_end <= now) {
                int[] seats;
                synchronized (state) {
                    seats = room.seats.clone();
                }
                java.util.Set<Integer> red = new java.util.HashSet<>();
                java.util.Set<Integer> blue = new java.util.HashSet<>();
                for (int i = 1; i < seats.length; i++) if (seats[i] != 0) (i <= 4 ? red : blue).add(seats[i]);
                long redTotal = giftsBetween(rs, room.room_id, red::contains, set.pk_start, set.pk_end);
                long blueTotal = giftsBetween(rs, room.room_id, blue::contains, set.pk_start, set.pk_end);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("win", redTotal > blueTotal ? 0 : blueTotal > redTotal ? 1 : 2);
                result.put("red_total", redTotal);
                result.put("blue_total", blueTotal);
                RoomEndpoints.signal(room, 32, result);
                set.punish_end = set.pk_end + set.punish_time;
                set.pk_end = 0;
            }
            if (set.model_type == 2 && set.punish_end > 0 && set.punish_end <= now) {
                set.model_type = 1;
                set.punish_end = 0;
                RoomEndpoints.signal(room, 1, roomUpdate(room, set));
            }
        }
    }

    /** Signal 1: the room changed; its users read its notice and whether seat scores are counted (RoomManager). */
    static Map<String, Object> roomUpdate(State.Room room, RoomsetState.Settings set) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_id", room.room_id);
        m.put("notice", room.notice);
        m.put("seat_score_status", set.seat_score_status);
        return m;
    }

    /**
     * While a PK runs, the gift signal's PK totals: the gifts given to each seat's user since it began
     * (seat_pk_score_map, by seat), the red seats' (1-4) and the blue seats' (5-8), as its result counts them.
     */
    static void putPkScores(State state, State.Room room, Map<String, Object> msg) {
        RoomsetState rs = state.roomset;
        RoomsetState.Settings set = rs.settings(room.room_id);
        if (set.model_type != 2 || set.pk_end == 0) return;
        int[] seats;
        synchronized (state) {
            seats = room.seats.clone();
        }
        Map<String, Long> bySeat = new LinkedHashMap<>();
        long red = 0;
        long blue = 0;
        synchronized (rs) {
            for (int i = 1; i < seats.length; i++) {
                int user = seats[i];
                if (user == 0) continue;
                long score = giftsBetween(rs, room.room_id, id -> id == user, set.pk_start, set.pk_end);
                bySeat.put(String.valueOf(i), score);
                if (i <= 4) red += score;
                else blue += score;
            }
        }
        msg.put("seat_pk_score_map", bySeat);
        msg.put("pk_red_total", red);
        msg.put("pk_blue_total", blue);
    }

    /**
     * The summary of a room's live as it ends: the gifts given in it since the live began
     * (RoomsetState.opened), their givers, and the users in it; and the room.
     */
    /** The room of the call, which only its owner may change. */
    private static State.Room ownedRoom(State state, BackendServer.Call call) {
        State.User user = call.requireUser();
        State.Room room = room(state, call);
        if (room.owner_id != user.user_id) throw new BackendServer.ApiError(403, "只有房主才可以修改房间");
        return room;
    }

    /** The room's settings in its info (RoomEndpoints.roomInfo). */
    static void putSettings(State state, State.Room room, Map<String, Object> info) {
        RoomsetState.Settings set = state.roomset.settings(room.room_id);
        info.put("is_can_pk", true);
        info.put("service_type", 0); // a room of no known category: none of the kinds (0)
        synchronized (state) {
            for (Map<String, Object> category : state.categories) {
                if (category.get("id").equals(room.category_id)) info.put("service_type", category.get("service_type"));
            }
        }
        info.put("model_type", set.model_type);
        info.put("seat_score_status", set.seat_score_status);
        info.put("public_chat_status", set.public_chat_status);
        info.put("background", set.background);
        info.put("seat_layout_type", set.seat_layout_type);
    }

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
