package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoints of the backend stand-in, by the paths of the app's Retrofit interfaces. */
final class Endpoints {
    private Endpoints() {
    }

    private static Map<String, Object> profile(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.user_id);
        m.put("nick_name", u.nick_name);
        m.put("avatar", u.avatar);
        return m;
    }

    private static Map<String, Object> gift(State.Gift g, Map<Integer, Integer> bag) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("name", g.name);
        m.put("nobel_level", g.nobel_level);
        m.put("bag_num", bag.getOrDefault(g.id, 0));
        m.put("genre", g.genre);
        m.put("gift_diamond", g.price);
        return m;
    }

    private static Map<String, Object> ok() {
        return Map.of("ok", "ok");
    }

    /**
     * A new session for the user: its token, the user (with its levels, real-name flag, sex and
     * birthday) and the IM user signature.
     */
    static Map<String, Object> session(State state, State.User u) {
        Map<String, Object> user = profile(u);
        user.put("user_number", state.wallweb.numberInUse(u.user_id));
        user.put("user_level", state.profile.wealthLevel(u.user_id));
        user.put("live_level", state.profile.charmLevel(u.user_id));
        user.put("identity_verified", state.mine.certified.containsKey(u.user_id) ? 1 : 0);
        user.put("sex", u.sex);
        user.put("birthday", u.birthday);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", state.newSession(u));
        m.put("phone", u.phone);
        m.put("userInfo", user);
        m.put("userSig", state.issueUserSig(u));
        return m;
    }

    static void register(BackendServer server) {
        State state = server.state;

        server.route("/v1/user/risk", call -> {
            // A signed-out device has no measures against it.
            State.User user = call.optionalUser();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("res", user == null ? List.of() : new ArrayList<>(state.risks.getOrDefault(user.user_id, List.of())));
            return bean;
        });

        // The level tables: what each wealth level and each charm level takes.
        server.route("/v1/user/LevelConfig", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_level", ProfileState.table("user_level"));
            m.put("live_level", ProfileState.table("live_level"));
            return m;
        });

        server.route("/v1/user/userData", call -> {
            call.requireUser();
            Map<String, Object> users = new LinkedHashMap<>();
            for (String id : call.string("user_ids", "").split(",")) {
                State.User u = id.isEmpty() ? null : state.user(Integer.parseInt(id.trim()));
                if (u == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_name", u.nick_name);
                m.put("user_avatar", u.avatar);
                m.put("user_mall", RoomEndpoints.wornGoods(state, u.user_id));
                users.put(String.valueOf(u.user_id), m);
            }
            return users;
        });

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

        // For oneself: whether the platform has blocked one; for another user: whether one has.
        server.route("/v1/relation/checkBlackList", call -> {
            State.User me = call.requireUser();
            int userId = call.integer("user_id", 0);
            String reason = userId == me.user_id ? state.blocked.get(userId)
                    : state.blackLists.getOrDefault(me.user_id, List.of()).contains(userId) ? "" : null;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_black", reason == null ? 0 : 1);
            data.put("reason", reason);
            return data;
        });

        server.route("/v1/relation/getBlackList", call -> {
            State.User user = call.requireUser();
            List<Integer> ids = state.blackLists.getOrDefault(user.user_id, List.of());
            int size = call.integer("size", 20);
            int from = Math.min(ids.size(), call.integer("page", 0) * size);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Integer id : ids.subList(from, Math.min(ids.size(), from + size))) page.add(profile(state.user(id)));
            return page;
        });

        server.route("/v1/relation/removeBlackList", call -> {
            State.User user = call.requireUser();
            List<Integer> ids = state.blackLists.getOrDefault(user.user_id, new ArrayList<>());
            if (!ids.remove(Integer.valueOf(call.integer("user_id", 0)))) {
                throw new BackendServer.ApiError(400, "not on the block list");
            }
            return ok();
        });

        server.route("/v1/user/userCenter", call -> {
            State.User me = call.requireUser();
            State.User u = state.user(call.integer("user_id", 0));
            if (u == null) throw new BackendServer.ApiError(404, "no such user");
            // Viewing another user's profile is a visit (their visitors, the viewer's footprints).
            if (call.user != null && call.user != u) state.relations.visit(call.user.user_id, u.user_id, System.currentTimeMillis());
            Map<String, Object> m = profile(u);
            List<Map<String, Object>> albums = new ArrayList<>();
            for (int i = 0; i < u.albums.size(); i++) albums.add(Map.of("id", i + 1, "pic", u.albums.get(i)));
            m.put("albums", albums);
            m.put("user_number", state.wallweb.numberInUse(u.user_id));
            m.put("sex", u.sex);
            m.put("signature", u.signature);
            int fans = 0;
            synchronized (state.wallweb) {
                for (java.util.Set<Integer> followed : state.wallweb.follows.values()) if (followed.contains(u.user_id)) fans++;
                m.put("follow_num", state.wallweb.follows.getOrDefault(u.user_id, java.util.Set.of()).size());
            }
            m.put("fans_num", fans);
            m.put("is_attention", state.wallweb.follows(me.user_id, u.user_id) ? 1 : 0);
            for (State.Room room : state.rooms) {
                if (!room.online.contains(u.user_id)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("room_id", room.room_id);
                r.put("room_name", room.room_name);
                m.put("room", r);
            }
            return m;
        });

        server.route("/v1/login/bindChannelCode", call -> {
            State.User user = call.requireUser();
            if (state.channelCodes.containsKey(user.user_id)) throw new BackendServer.ApiError(400, "already bound");
            state.channelCodes.put(user.user_id, call.string("code", ""));
            return ok();
        });

        server.route("/v1/login/closeChannelDialog", call -> {
            state.channelDialogClosed.add(call.requireUser().user_id);
            return ok();
        });

        server.route("/v1/wallet/compensateDiamonds", call -> {
            State.User user = call.requireUser();
            Long owed = state.compensations.remove(user.user_id);
            if (owed == null) throw new BackendServer.ApiError(400, "nothing to compensate");
            user.diamond += owed;
            return ok();
        });

        server.route("/v1/room/getRoomCategory", call -> state.categories);

        server.route("/v1/room/getRoomBanner", call -> {
            if (state.banners == null) throw new BackendServer.ApiError(503, "banners unavailable");
            return state.banners;
        });

        server.route("/v1/room/getPartyList", call -> {
            // Category 0 is the recommend list: every room, the fullest first.
            int category = call.integer("category_id", 0);
            List<State.Room> inCategory = new ArrayList<>();
            for (State.Room room : state.rooms) {
                if (category == 0 || room.category_id == category) inCategory.add(room);
            }
            if (category == 0) inCategory.sort((a, b) -> Integer.compare(b.online_num, a.online_num));
            int size = Math.max(1, call.integer("size", 20));
            int from = Math.min(inCategory.size(), (Math.max(1, call.integer("page", 1)) - 1) * size);
            int to = Math.min(inCategory.size(), from + size);
            List<Map<String, Object>> page = new ArrayList<>();
            for (State.Room room : inCategory.subList(from, to)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("room_id", room.room_id);
                m.put("room_name", room.room_name);
                m.put("room_cover", room.room_cover);
                m.put("online_num", room.online_num);
                page.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("room_list", page);
            data.put("is_ended", to >= inCategory.size());
            return data;
        });

        server.route("/v1/room/getRandPartyRoom", call -> {
            State.Room room = state.randomRoom();
            if (room == null) throw new BackendServer.ApiError(404, "暂无房间");
            return Map.of("room_id", room.room_id);
        });

        server.route("/v1/room/getUserIsLiveRoom", call -> {
            State.User user = call.requireUser();
            int roomId = 0;
            for (State.Room room : state.rooms) {
                if (room.owner_id == user.user_id) roomId = room.room_id;
            }
            return Map.of("room_id", roomId);
        });

        server.route("/v1/msg/getTopMsg", call -> {
            if (state.topMsg == null) throw new BackendServer.ApiError(404, "no top message");
            return state.topMsg;
        });

        server.route("/v1/room/enterRoom", call -> {
            State.User user = call.requireUser();
            State.Room room = state.room(call.integer("room_id", 0));
            if (room == null) throw new BackendServer.ApiError(404, "房间不存在");
            if (!room.password.isEmpty() && room.owner_id != user.user_id && !room.password.equals(call.string("password", ""))) {
                throw new BackendServer.ApiError(400, "房间密码错误");
            }
            synchronized (state) {
                if (room.online.add(user.user_id)) room.online_num++;
            }
            // The owner entering (as after creating it) begins the room's live, which its end-of-live summary counts from.
            if (room.owner_id == user.user_id) {
                synchronized (state.roomset) {
                    state.roomset.opened.putIfAbsent(room.room_id, state.roomset.clock.instant().getEpochSecond());
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("room_id", room.room_id);
            m.put("room_name", room.room_name);
            m.put("online_num", room.online_num);
            return m;
        });

        // The catalogues are public; a signed-out device has an empty bag.
        server.route("/v1/gift/index", call -> {
            State.User user = call.optionalUser();
            int category = call.integer("box_category", 0);
            int genre = call.integer("genre", 0);
            Map<Integer, Integer> bag = user == null ? Map.of() : state.giftBags.getOrDefault(user.user_id, Map.of());
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (State.Gift g : state.gifts) {
                if (g.box_category == category && (genre == 0 || g.genre == genre)) gifts.add(gift(g, bag));
            }
            List<Map<String, Object>> boxes = new ArrayList<>();
            for (State.Box b : state.boxes) {
                if (b.box_category == category) boxes.add(Map.of("id", b.id, "name", b.name));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gift", gifts);
            data.put("box", boxes);
            return data;
        });

        server.route("/v1/gift/bag", call -> {
            State.User user = call.optionalUser();
            Map<Integer, Integer> bag = user == null ? Map.of() : state.giftBags.getOrDefault(user.user_id, Map.of());
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (State.Gift g : state.gifts) gifts.add(gift(g, bag));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gift", gifts);
            return data;
        });

        server.route("/v1/goods/index", call -> {
            call.optionalUser();
            int type = call.integer("goods_type", 0);
            List<Map<String, Object>> page = new ArrayList<>();
            for (State.Goods g : state.goods) {
                if (type == 0 || g.goods_type == type) {
                    Map<String, Object> m = new LinkedHashMap<>(Map.of("id", g.id, "name", g.name, "goods_type", g.goods_type));
                    m.put("goods_name", g.name);
                    m.put("price", ProfileState.price(g.id));
                    m.put("days", ProfileState.DECORATION_DAYS);
                    m.put("animation_path", g.animation_path);
                    page.add(m);
                }
            }
            return page;
        });

        // A user's goods: all of them, or one goods type by pages of 20.
        server.route("/v1/goods/backpack", call -> {
            call.requireUser();
            List<Map<String, Object>> all = state.backpacks.getOrDefault(call.integer("user_id", 0), List.of());
            int type = call.integer("goods_type", 0);
            if (type == 0) return all;
            List<Map<String, Object>> ofType = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> item : all) if (((Number) item.get("goods_type")).intValue() == type) ofType.add(new LinkedHashMap<>(item));
            }
            int from = Math.max(0, call.integer("page", 1) - 1) * 20;
            return from >= ofType.size() ? List.of() : ofType.subList(from, Math.min(ofType.size(), from + 20));
        });

        server.route("/v1/login/sendSmsCode", call -> {
            String mobile = call.string("mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new BackendServer.ApiError(400, "手机号码有误");
            state.sendSmsCode(mobile);
            return "ok";
        });

        server.route("/v1/login/loginByCode", call -> {
            String mobile = call.string("mobile", "");
            String sent = state.smsCodes.get(mobile);
            if (sent == null || !sent.equals(call.string("code", ""))) throw new BackendServer.ApiError(400, "验证码错误");
            state.smsCodes.remove(mobile);
            return session(state, state.userForPhone(mobile));
        });

        server.route("/v1/login/loginByPassword", call -> {
            State.User u = state.findUserByPhone(call.string("account", ""));
            if (u == null || u.password == null || !u.password.equals(call.string("password", ""))) {
                throw new BackendServer.ApiError(400, "账号或密码错误");
            }
            return session(state, u);
        });

        server.route("/v1/user/set_user_password", call -> {
            State.User user = call.requireUser();
            if (call.integer("password_type", 1) == MineEndpoints.WALLET_PASSWORD) return MineEndpoints.setWalletPassword(state, user, call);
            String password = call.string("password", "");
            if (!password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,16}$")) {
                throw new BackendServer.ApiError(400, "密码格式错误");
            }
            user.password = password;
            return "ok";
        });

        // Changing the bound phone: a code to the user's own number, checked, then the new number
        // is bound with the code sent to it (by /v1/login/sendSmsCode).
        server.route("/v1/user/send_code_to_user", call -> {
            State.User user = call.requireUser();
            state.sendSmsCode(user.phone);
            return "ok";
        });

        server.route("/v1/user/check_user_code", call -> {
            State.User user = call.requireUser();
            String sent = state.smsCodes.get(user.phone);
            if (sent == null || !sent.equals(call.string("code", ""))) throw new BackendServer.ApiError(400, "验证码错误");
            state.smsCodes.remove(user.phone);
            state.phoneVerified.add(user.user_id);
            return "ok";
        });

        server.route("/v1/user/bind_mobile", call -> {
            State.User user = call.requireUser();
            if (!state.phoneVerified.contains(user.user_id)) throw new BackendServer.ApiError(400, "请先验证原手机号");
            String mobile = call.string("mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new BackendServer.ApiError(400, "手机号码有误");
            if (mobile.equals(user.phone)) throw new BackendServer.ApiError(400, "新手机号不能与原手机号相同");
            if (state.findUserByPhone(mobile) != null) throw new BackendServer.ApiError(400, "该手机号已绑定其他账号");
            String sent = state.smsCodes.get(mobile);
            if (sent == null || !sent.equals(call.string("code", ""))) throw new BackendServer.ApiError(400, "验证码错误");
            state.smsCodes.remove(mobile);
            state.phoneVerified.remove(user.user_id);
            user.phone = mobile;
            return new LinkedHashMap<>();
        });

        server.route("/v1/user/logoff", call -> {
            state.deleteUser(call.requireUser());
            return new LinkedHashMap<>();
        });

        // Profile fields; a field left out keeps its value.
        server.route("/v1/user/updatePersonalInfo", call -> {
            State.User user = call.requireUser();
            int sex = call.integer("sex", user.sex);
            if (sex < 0 || sex > 2) throw new BackendServer.ApiError(400, "性别有误");
            String birthday = call.string("birthday", user.birthday);
            if (birthday != null && !birthday.matches("(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])")) throw new BackendServer.ApiError(400, "生日有误");
            user.sex = sex;
            user.birthday = birthday;
            user.birth_year = call.integer("birth_year", user.birth_year);
            ProfileEndpoints.updateText(state, user, call);
            return Map.of("ok", "ok");
        });

        // The IM server: a login must carry the user signature the app's login issued.
        server.route("/im/login", call -> {
            int userId;
            try {
                userId = Integer.parseInt(call.string("user_id", ""));
            } catch (NumberFormatException e) {
                throw new BackendServer.ApiError(6017, "invalid user id");
            }
            if (state.user(userId) == null) throw new BackendServer.ApiError(6017, "no such user");
            if (!state.checkUserSig(userId, call.string("user_sig", ""))) throw new BackendServer.ApiError(70003, "invalid user sig");
            state.imOnline.add(userId);
            state.messages.online(String.valueOf(userId));
            return ok();
        });

        server.route("/im/logout", call -> {
            try {
                state.imOnline.remove(Integer.parseInt(call.string("user_id", "")));
            } catch (NumberFormatException ignored) {
                // nobody was logged in
            }
            return ok();
        });
    }
}
