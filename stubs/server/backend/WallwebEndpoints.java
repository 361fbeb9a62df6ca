package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The backend stand-in's endpoints of search, follows and reports. */
final class WallwebEndpoints {
    private WallwebEndpoints() {
    }

    private static Map<String, Object> orderReply(WallwebState.Order order, String payInfo) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_no", order.order_no);
        m.put("pay_info", payInfo);
        m.put("status", order.status);
        return m;
    }

    static void register(BackendServer server) {
        State state = server.state;
        WallwebState ww = state.wallweb;

        // The object store beside the backend (the app's media uploads): PUT stores a file under
        // its key, GET serves it.
        server.rawRoute("/cos/", exchange -> {
            String key = exchange.getRequestURI().getPath().substring("/cos/".length());
            byte[] out = new byte[0];
            int status = 200;
            if ("PUT".equals(exchange.getRequestMethod())) {
                ww.objects.put(key, exchange.getRequestBody().readAllBytes());
            } else if (ww.objects.containsKey(key)) {
                out = ww.objects.get(key);
            } else {
                status = 404;
            }
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) exchange.getResponseBody().write(out);
            exchange.close();
        });

        // Rooms and users whose number (their id) is the number asked for.
        server.route("/v1/search/index", call -> {
            State.User me = call.requireUser();
            String number = call.string("number", "").trim();
            List<Map<String, Object>> rooms = new ArrayList<>();
            List<Map<String, Object>> users = new ArrayList<>();
            for (State.Room r : state.rooms) {
                if (String.valueOf(r.room_id).equals(number)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("room_id", r.room_id);
                    m.put("room_name", r.room_name);
                    m.put("room_cover", r.room_cover);
                    m.put("online_num", r.online_num);
                    m.put("owner_id", r.owner_id);
                    rooms.add(m);
                }
            }
            State.User u = number.matches("\\d{1,9}") ? state.user(Integer.parseInt(number)) : null;
            if (u != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", u.user_id);
                m.put("nick_name", u.nick_name);
                m.put("avatar", u.avatar);
                m.put("follow_status", ww.follows(me.user_id, u.user_id) ? 10 : 0);
                users.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("room_list", rooms);
            result.put("user_list", users);
            return result;
        });

        server.route("/v1/common/reportReasons", call -> {
            call.requireUser();
            return new ArrayList<>(ww.reportReasons);
        });

        server.route("/v1/user/nobleGrade", call -> {
            WallwebState.Noble noble = ww.noble(call.requireUser().user_id);
            Map<String, Object> me = new LinkedHashMap<>();
            me.put("nobel_level", noble.nobel_level);
            me.put("growth_value", noble.growth_value);
            me.put("end_time", noble.end_time);
            Map<String, Object> grade = new LinkedHashMap<>();
            grade.put("list", ww.nobleRanks);
            grade.put("me", me);
            return grade;
        });

        // A rank is bought with diamonds for 30 days (from the end of a running membership); its
        // price adds to the growth value.
        server.route("/v1/mall/nobelUser/buy", call -> {
            State.User user = call.requireUser();
            int level = call.integer("nobel_level", 0);
            WallwebState.NobleRank rank = null;
            for (WallwebState.NobleRank r : ww.nobleRanks) if (r.nobel_level == level) rank = r;
            if (rank == null) throw new BackendServer.ApiError(404, "爵位不存在");
            if (user.diamond < rank.price) throw new BackendServer.ApiError(400, "钻石不足");
            user.diamond -= rank.price;
            WallwebState.Noble noble = ww.noble(user.user_id);
            long now = System.currentTimeMillis() / 1000;
            noble.end_time = Math.max(now, noble.end_time) + 30L * 24 * 3600;
            noble.nobel_level = Math.max(noble.nobel_level, level);
            noble.growth_value += (int) rank.price;
            return Map.of("ok", "ok");
        });

        server.route("/v1/wallet/balance", call -> {
            State.User user = call.requireUser();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("diamond", user.diamond);
            m.put("diamond_gain", 0);
            m.put("freeze_diamond", 0);
            m.put("xcoin", 0);
            m.put("freeze_xcoin", 0);
            m.put("status", 1);
            return m;
        });

        // The first-recharge packages, for a user who has not recharged yet.
        server.route("/v1/wallet/getFirstRechargeConfigList", call -> {
            State.User user = call.requireUser();
            return Map.of("list", ww.firstCharged.contains(user.user_id) ? List.of() : ww.firstCharges);
        });

        server.route("/v1/wallet/chargeList", call -> Map.of("list", ww.charges));

        // An order for a recharge option; the payment service is handed its number, amount and
        // the address it reports the payment to.
        server.route("/v1/wallet/createOrder", call -> {
            State.User user = call.requireUser();
            WallwebState.Charge charge = null;
            for (WallwebState.Charge c : ww.charges) if (c.id == call.integer("charge_id", 0)) charge = c;
            int firstId = call.integer("first_recharge_id", 0);
            if (firstId != 0) {
                if (ww.firstCharged.contains(user.user_id)) throw new BackendServer.ApiError(400, "首充礼包仅限首次充值");
                for (Map<String, Object> p : ww.firstCharges) {
                    if (p.get("first_recharge_id").equals(firstId)) {
                        charge = new WallwebState.Charge(firstId, (Long) p.get("diamond"), String.valueOf(p.get("recharge_amount")));
                    }
                }
            }
            if (charge == null) throw new BackendServer.ApiError(404, "充值档位不存在");
            WallwebState.Order order = new WallwebState.Order(UUID.randomUUID().toString().replace("-", ""), user.user_id, charge);
            ww.orders.put(order.order_no, order);
            String info = "out_trade_no=" + order.order_no + "&total_amount=" + charge.money
                    + "&subject=" + URLEncoder.encode(charge.diamond + "钻石", StandardCharsets.UTF_8)
                    + "&notify_url=" + URLEncoder.encode(server.baseUrl() + "v1/wallet/payNotify", StandardCharsets.UTF_8);
            return orderReply(order, info);
        });

        // The payment service's report: a paid order credits its diamonds, once.
        server.route("/v1/wallet/payNotify", call -> {
            WallwebState.Order order = ww.orders.get(call.string("out_trade_no", ""));
            if (order == null) throw new BackendServer.ApiError(404, "订单不存在");
            if ("TRADE_SUCCESS".equals(call.string("trade_status", "")) && order.status == 0) {
                order.status = 1;
                state.user(order.user_id).diamond += order.charge.diamond;
                ww.firstCharged.add(order.user_id);
            }
            return Map.of("ok", "ok");
        });

        server.route("/v1/mall/prettyNumber/index", call -> {
            call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (WallwebState.PrettyNumber n : ww.prettyNumbers) {
                if (n.owner != 0) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.id);
                m.put("number", n.number);
                m.put("price", n.price);
                m.put("days", n.days);
                list.add(m);
            }
            return list;
        });

        server.route("/v1/mall/prettyNumber/buy", call -> {
            State.User user = call.requireUser();
            WallwebState.PrettyNumber n = ww.prettyNumber(call.integer("id", 0));
            if (n.owner != 0) throw new BackendServer.ApiError(400, "靓号已售出");
            if (user.diamond < n.price) throw new BackendServer.ApiError(400, "钻石不足");
            user.diamond -= n.price;
            n.owner = user.user_id;
            n.end_time = System.currentTimeMillis() / 1000 + n.days * 24L * 3600;
            return Map.of("ok", "ok");
        });

        server.route("/v1/mall/prettyNumber/backpack", call -> {
            State.User user = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (WallwebState.PrettyNumber n : ww.prettyNumbers) {
                if (n.owner != user.user_id) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.id);
                m.put("number", n.number);
                m.put("isActived", n.actived);
                m.put("end_time", n.end_time);
                list.add(m);
            }
            return list;
        });

        // One number in use at a time: using one stops the others.
        server.route("/v1/mall/prettyNumber/use", call -> {
            State.User user = call.requireUser();
            WallwebState.PrettyNumber n = ww.prettyNumber(call.integer("id", 0));
            if (n.owner != user.user_id) throw new BackendServer.ApiError(400, "不是你的靓号");
            for (WallwebState.PrettyNumber other : ww.prettyNumbers) if (other.owner == user.user_id) other.actived = false;
            n.actived = true;
            return Map.of("ok", "ok");
        });

        server.route("/v1/mall/prettyNumber/stop", call -> {
            State.User user = call.requireUser();
            WallwebState.PrettyNumber n = ww.prettyNumber(call.integer("id", 0));
            if (n.owner != user.user_id) throw new BackendServer.ApiError(400, "不是你的靓号");
            n.actived = false;
            return Map.of("ok", "ok");
        });

        server.route("/v1/relation/follow", call -> {
            State.User me = call.requireUser();
            int other = call.integer("attention_id", 0);
            if (state.user(other) == null) throw new BackendServer.ApiError(404, "用户不存在");
            if (other == me.user_id) throw new BackendServer.ApiError(400, "不能关注自己");
            if (!ww.follows(me.user_id, other)) state.messages.interact(me, other, 0, "关注了你");
            ww.follow(me.user_id, other);
            return Map.of("ok", "ok");
        });
    }
}
