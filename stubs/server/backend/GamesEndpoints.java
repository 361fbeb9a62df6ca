package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the room games. Serves the animation files the game dialogs
 * download (GET /media/NAME, from {@link GamesState#media}); the rooms' activity banners; an
 * activity, the user's coins of it, buying coins with diamonds, draws from its prize pool (the
 * gifts go to the user's bag), its draws, and hiding from its rank.
 */
public final class GamesEndpoints {
    private GamesEndpoints() {
    }

    static void register(BackendServer server) {
        State state = server.state;
        GamesState games = state.games;

        server.route("/v1/room/getEnterBanner", call -> games.banners);

        server.route("/v1/activity/getActivity", call -> {
            call.requireUser();
            GamesState.Activity a = activity(games, call);
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("id", a.goodsId);
            goods.put("goods_name", a.name + "币");
            goods.put("goods_image", null);
            goods.put("price", a.price);
            // The singing game's purchase sheet names them its goods' name and title.
            goods.put("name", a.name + "币");
            goods.put("title", a.name);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("name", a.name);
            m.put("title", a.name);
            m.put("status", a.status);
            m.put("goods_list", goods);
            m.put("playact_type", a.playact_type);
            m.put("pk_hour", 0);
            m.put("pk_minute", 0);
            m.put("pk_second", 0);
            m.put("prize_pool", a.prize_pool);
            m.put("actdes", a.name);
            // The top three of the rank: most gifts drawn, users hiding from the rank left out.
            Map<Integer, Integer> drawn = new LinkedHashMap<>();
            for (Map<String, Object> r : a.records) {
                int id = (Integer) r.get("user_id");
                if (!a.hidden.contains(id)) drawn.merge(id, (Integer) r.get("num"), Integer::sum);
            }
            List<Map.Entry<Integer, Integer>> top = new ArrayList<>(drawn.entrySet());
            top.sort((x, y) -> y.getValue() - x.getValue());
            for (int i = 0; i < 3; i++) {
                State.User u = i < top.size() ? state.user(top.get(i).getKey()) : null;
                Map<String, Object> who = new LinkedHashMap<>();
                who.put("nickname", u != null ? u.nick_name : null);
                who.put("head", u != null ? u.avatar : null);
                // The first of the rank is the goods' user on the purchase sheet (uid: their id).
                if (i == 0 && u != null) {
                    goods.put("user", who);
                    m.put("uid", u.user_id);
                }
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("user", who);
                place.put("prize", i < a.prizes.size() ? a.prizes.get(i).gift_name : null);
                place.put("min_score", i < top.size() ? top.get(i).getValue() : 0);
                m.put("prize" + (i + 1), place);
            }
            return m;
        });

        server.route("/v1/activity/getScore", call -> {
            State.User user = call.requireUser();
            return Map.of("point", activity(games, call).points.getOrDefault(user.user_id, 0));
        });

        // The prize pool and the price of a draw.
        server.route("/v1/activity/index", call -> {
            call.requireUser();
            GamesState.Activity a = activity(games, call);
            List<Map<String, Object>> prizes = new ArrayList<>();
            for (GamesState.Prize p : a.prizes) prizes.add(gift(p, 1));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("prize_list", prizes);
            // The points an opening costs: the first rule the normal singing game's (and the draws'), the second the advanced one's.
            m.put("rule_list", List.of(Map.of("point", 1), Map.of("point", 2)));
            m.put("link_activity", 0);
            return m;
        });

        server.route("/v1/activity/getRedemptionList", call -> {
            call.requireUser();
            return Map.of("list", activity(games, call).records);
        });

        // num draws, a coin each: each draw takes a gift from the pool; the gifts go to the bag.
        server.route("/v1/activity/redemption", call -> {
            State.User user = call.requireUser();
            GamesState.Activity a = activity(games, call);
            int num = call.integer("num", 0);
            int points = a.points.getOrDefault(user.user_id, 0);
            if (num <= 0) throw new BackendServer.ApiError(400, "次数有误");
            if (points < num) throw new BackendServer.ApiError(46004, "次数不足");
            a.points.put(user.user_id, points - num);
            Map<Integer, int[]> won = new LinkedHashMap<>();
            for (int i = 0; i < num; i++) {
                GamesState.Prize p = games.draw(a);
                won.computeIfAbsent(p.gift_id, k -> new int[1])[0]++;
            }
            Map<Integer, Integer> bag = state.giftBags.computeIfAbsent(user.user_id, k -> new LinkedHashMap<>());
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (GamesState.Prize p : a.prizes) {
                int[] n = won.get(p.gift_id);
                if (n == null) continue;
                bag.merge(p.gift_id, n[0], Integer::sum);
                gifts.add(gift(p, n[0]));
                Map<String, Object> record = new LinkedHashMap<>(gift(p, n[0]));
                record.put("user_id", user.user_id);
                record.put("nickname", user.nick_name);
                a.records.add(0, record);
            }
            return Map.of("gift_list", gifts);
        });

        // The user's wish of a make-a-wish activity: the gift last wished for.
        server.route("/v1/activity/kabu/wish_coin/getTempData", call -> {
            State.User user = call.requireUser();
            Integer giftId = activity(games, call).wishes.get(user.user_id);
            State.Gift g = giftId == null ? null : catalogueGift(state, giftId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gift_id", g == null ? 0 : g.id);
            m.put("gift_name", g == null ? null : g.name);
            return m;
        });

        // A wish for a gift of the catalogue: it costs the gift's price in coins (their diamond price
        // each, rounded up, one at least); the gift goes to the bag.
        server.route("/v1/activity/kabu/wish_coin/prize", call -> {
            State.User user = call.requireUser();
            GamesState.Activity a = activity(games, call);
            State.Gift g = catalogueGift(state, call.integer("gift_id", 0));
            if (g == null) throw new BackendServer.ApiError(404, "礼物不存在");
            int cost = Math.max(1, (g.price + a.price - 1) / Math.max(1, a.price));
            int points = a.points.getOrDefault(user.user_id, 0);
            if (points < cost) throw new BackendServer.ApiError(46004, "心愿币不足");
            a.points.put(user.user_id, points - cost);
            a.wishes.put(user.user_id, g.id);
            state.giftBags.computeIfAbsent(user.user_id, k -> new LinkedHashMap<>()).merge(g.id, 1, Integer::sum);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gift_id", g.id);
            m.put("gift_name", g.name);
            m.put("num", 1);
            m.put("point", cost);
            return m;
        });

        // Coins of an activity, bought as its goods with diamonds.
        server.route("/v1/goods/buy", call -> {
            State.User user = call.requireUser();
            int goodsId = call.integer("goods_id", 0);
            int num = call.integer("num", 0);
            GamesState.Activity a = null;
            for (GamesState.Activity x : games.activities.values()) if (x.goodsId == goodsId) a = x;
            // Not an activity's coins: a decoration of the shop.
            if (a == null) return ProfileEndpoints.buyDecoration(state, user, goodsId);
            if (num <= 0) throw new BackendServer.ApiError(400, "数量有误");
            long cost = (long) a.price * num;
            if (user.diamond < cost) throw new BackendServer.ApiError(400, "钱包余额不足");
            user.diamond -= cost;
            a.points.merge(user.user_id, num, Integer::sum);
            return Map.of("ok", "ok");
        });

        server.route("/v1/rank/hide_activity_rank", call -> {
            State.User user = call.requireUser();
            GamesState.Activity a = activity(games, call);
            if (call.integer("is_hide", 0) == 1) a.hidden.add(user.user_id);
            else a.hidden.remove(user.user_id);
            return Map.of("is_hide", a.hidden.contains(user.user_id));
        });

        server.route("/v1/rank/get_user_is_hide_activity_rank", call -> {
            State.User user = call.requireUser();
            return Map.of("is_hide", activity(games, call).hidden.contains(user.user_id));
        });
    }

    private static GamesState.Activity activity(GamesState games, BackendServer.Call call) {
        GamesState.Activity a = games.activities.get(call.integer("activity_id", 0));
        if (a == null) throw new BackendServer.ApiError(404, "活动不存在");
        return a;
    }

    private static State.Gift catalogueGift(State state, int id) {
        for (State.Gift g : state.gifts) if (g.id == id) return g;
        return null;
    }

    private static Map<String, Object> gift(GamesState.Prize p, int num) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gift_id", p.gift_id);
        m.put("gift_name", p.gift_name);
        m.put("gift_img", null);
        m.put("price", p.price);
        m.put("num", num);
        return m;
    }

    static void serveMedia(BackendServer server, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        byte[] file;
        synchronized (server.state) {
            GamesState games = server.state.games;
            file = games.media.get(name);
            if (file != null && "GET".equals(exchange.getRequestMethod())) games.fetches.merge(name, 1, Integer::sum);
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file);
        }
    }
}
