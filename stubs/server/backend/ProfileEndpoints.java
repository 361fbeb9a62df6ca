package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** The profile area's endpoints of the backend stand-in: unfollowing, the black list, levels. */
final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    /** The profile's text fields of v1/user/updatePersonalInfo; a field left out keeps its value. */
    static void updateText(State state, State.User user, BackendServer.Call call) {
        String album = call.string("album", null);
        if (album != null) {
            user.albums.clear();
            for (String url : album.split(",")) if (!url.isEmpty()) user.albums.add(url);
        }
        String hometown = call.string("hometown", null);
        if (hometown != null) state.profile.hometowns.put(user.user_id, hometown);
        String career = call.string("career", null);
        if (career != null) state.profile.careers.put(user.user_id, career);
        String signature = call.string("signature", null);
        if (signature != null) user.signature = signature;
    }

    /**
     * Buying a decoration (v1/goods/buy, whose handler is GamesEndpoints'): its price in diamonds
     * goes, the good goes into the backpack.
     */
    static Object buyDecoration(State state, State.User user, int goodsId) {
        State.Goods goods = state.goods.stream().filter(g -> g.id == goodsId).findFirst()
                .orElseThrow(() -> new BackendServer.ApiError(404, "商品不存在"));
        int price = ProfileState.price(goods.id);
        synchronized (state) {
            if (user.diamond < price) throw new BackendServer.ApiError(400, "钻石不足");
            user.diamond -= price;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goods_id", goods.id);
            item.put("goods_name", goods.name);
            item.put("goods_type", goods.goods_type);
            item.put("days", ProfileState.DECORATION_DAYS);
            item.put("goods_icon", null);
            item.put("goods_end_time", System.currentTimeMillis() / 1000 + ProfileState.DECORATION_DAYS * 86400L);
            item.put("is_actived", false);
            state.backpacks.computeIfAbsent(user.user_id, k -> new java.util.ArrayList<>()).add(item);
        }
        return Map.of("ok", "ok");
    }

    /** The user's good [goodsId] of the backpack, not yet ended; else the call fails. */
    static Map<String, Object> ownedGoods(State state, State.User user, int goodsId) {
        for (Map<String, Object> item : state.backpacks.getOrDefault(user.user_id, java.util.List.of())) {
            if (((Number) item.get("goods_id")).intValue() != goodsId) continue;
            Object end = item.get("goods_end_time");
            if (end != null && ((Number) end).longValue() < System.currentTimeMillis() / 1000) continue;
            return item;
        }
        throw new BackendServer.ApiError(400, "装扮不存在或已过期");
    }

    static void register(BackendServer server) {
        State state = server.state;

        // Wearing a good of the backpack: the one worn before of its type comes off.
        server.route("/v1/goods/use", call -> {
            State.User user = call.requireUser();
            synchronized (state) {
                Map<String, Object> item = ownedGoods(state, user, call.integer("goods_id", 0));
                for (Map<String, Object> other : state.backpacks.get(user.user_id)) {
                    if (other.get("goods_type").equals(item.get("goods_type"))) other.put("is_actived", false);
                }
                item.put("is_actived", true);
                RoomEndpoints.wornGoodsChanged(state, user);
            }
            return Map.of("ok", "ok");
        });

        server.route("/v1/goods/stop", call -> {
            State.User user = call.requireUser();
            synchronized (state) {
                ownedGoods(state, user, call.integer("goods_id", 0)).put("is_actived", false);
                RoomEndpoints.wornGoodsChanged(state, user);
            }
            return Map.of("ok", "ok");
        });

        // The gift boxes of a category, as the backpack's gift page shows them.
        server.route("/v1/box/getBoxConfigsByCategory", call -> {
            call.requireUser();
            int category = call.integer("category", 0);
            java.util.List<Map<String, Object>> configs = new java.util.ArrayList<>();
            for (State.Box b : state.boxes) {
                if (b.box_category != category) continue;
                // A box's price: its cheapest gift (what v1/box/raffle takes for one).
                int price = 0;
                for (State.Gift g : state.gifts) {
                    if (g.box_category == b.id && (price == 0 || g.price < price)) price = g.price;
                }
                configs.add(Map.of("id", b.id, "name", b.name, "price", price));
            }
            return Map.of("box_configs", configs);
        });

        server.route("/v1/user/updateNickName", call -> {
            State.User user = call.requireUser();
            String nickname = call.string("nick_name", "").trim();
            if (nickname.isEmpty()) throw new BackendServer.ApiError(400, "昵称不能为空");
            user.nick_name = nickname;
            return Map.of("nickname", nickname);
        });

        server.route("/v1/user/updateAvatar", call -> {
            State.User user = call.requireUser();
            String avatar = call.string("avatar", "");
            if (!avatar.startsWith("http")) throw new BackendServer.ApiError(400, "头像地址有误");
            user.avatar = avatar;
            return Map.of("avatar", avatar);
        });

        server.route("/v1/relation/addBlackList", call -> {
            State.User user = call.requireUser();
            State.User other = state.user(call.integer("user_id", 0));
            if (other == null || other.user_id == user.user_id) throw new BackendServer.ApiError(400, "不能拉黑该用户");
            java.util.List<Integer> ids = state.blackLists.computeIfAbsent(user.user_id, k -> new java.util.ArrayList<>());
            if (ids.contains(other.user_id)) throw new BackendServer.ApiError(400, "已在黑名单中");
            ids.add(other.user_id);
            return Map.of("ok", "ok");
        });

        server.route("/v1/user/userLevel", call -> {
            State.User user = call.requireUser();
            long exp = state.profile.wealth.getOrDefault(user.user_id, 0L);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_level", state.profile.wealthLevel(user.user_id));
            m.put("exp", exp);
            return m;
        });

        server.route("/v1/user/liveLevel", call -> {
            State.User user = call.requireUser();
            long exp = state.profile.charm.getOrDefault(user.user_id, 0L);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("live_level", state.profile.charmLevel(user.user_id));
            m.put("exp", exp);
            return m;
        });

        // Follows are kept with search's (WallwebState), under the key the app sends.
        server.route("/v1/relation/unfollow", call -> {
            State.User user = call.requireUser();
            int other = call.integer("attention_id", 0);
            boolean removed;
            synchronized (state.wallweb) {
                removed = state.wallweb.follows.getOrDefault(user.user_id, new java.util.HashSet<>()).remove(other);
            }
            if (!removed) throw new BackendServer.ApiError(400, "未关注");
            return Map.of("ok", "ok");
        });
    }
}
