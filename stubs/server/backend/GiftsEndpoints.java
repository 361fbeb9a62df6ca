package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gift area's endpoints: giving gifts in a room or a chat (from the wallet or the bag); in a
 * chat, the chat permission and diamond transfers (made with the wallet password, held until the
 * receiver takes them or the sender rolls them back).
 */
final class GiftsEndpoints {
    private GiftsEndpoints() {
    }

    /** The users a gift call names: in a room its seat_list (userId of each seat), in a chat its user_info (user_id). */
    private static List<State.User> receivers(State state, BackendServer.Call call, State.User sender) {
        List<State.User> users = new ArrayList<>();
        boolean inChat = call.body.has("user_info");
        JsonArray seats = inChat ? call.body.getAsJsonArray("user_info")
                : call.body.has("seat_list") ? call.body.getAsJsonArray("seat_list") : new JsonArray();
        for (JsonElement e : seats) {
            JsonObject seat = e.getAsJsonObject();
            String key = inChat ? "user_id" : "userId";
            int id = seat.has(key) ? Integer.parseInt(seat.get(key).getAsString()) : 0;
            if (id == sender.user_id) throw new BackendServer.ApiError(400, "无法送礼给自己");
            State.User u = state.user(id);
            if (u == null) throw new BackendServer.ApiError(404, "用户不存在");
            users.add(u);
        }
        if (users.isEmpty()) throw new BackendServer.ApiError(400, "请选择收礼人");
        return users;
    }

    /** The waiting transfer the call's trade_no names. */
    private static GiftsState.Transfer transfer(State state, BackendServer.Call call) {
        GiftsState.Transfer t = state.giftsArea.transfers.get(Integer.parseInt(call.string("trade_no", "0")));
        if (t == null) throw new BackendServer.ApiError(404, "转账不存在");
        if (t.status != 0) throw new BackendServer.ApiError(400, t.status == 1 ? "转账已被领取" : "转账已退回");
        return t;
    }

    private static State.Gift gift(State state, int id) {
        for (State.Gift g : state.gifts) {
            if (g.id == id) return g;
        }
        throw new BackendServer.ApiError(404, "礼物不存在");
    }

    /** The gift reaches the receivers: their charm and the giver's wealth grow by its value, the ranks record it. */
    private static void give(State state, State.User sender, State.User receiver, State.Gift gift, int count, int roomId) {
        long value = (long) gift.price * count;
        state.profile.charm.merge(receiver.user_id, value, Long::sum);
        state.profile.wealth.merge(sender.user_id, value, Long::sum);
        state.roomset.recordGift(new RoomsetState.GiftRecord(sender.user_id, receiver.user_id, roomId, value, "", false,
                state.roomset.clock.millis() / 1000));
    }

    /** Signal 9 to the room: who gave how many of which gift to whom. */
    private static void announce(State state, int roomId, State.User sender, State.Gift gift, int count, List<State.User> receivers) {
        State.Room room = state.room(roomId);
        if (room == null) return;
        List<Map<String, Object>> seats = new ArrayList<>();
        for (State.User u : receivers) seats.add(Map.of("to_user_id", u.user_id, "to_nickname", u.nick_name));
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("form_user_id", sender.user_id);
        msg.put("form_nickname", sender.nick_name);
        msg.put("form_avatar", sender.avatar);
        msg.put("gift_id", gift.id);
        msg.put("gift_name", gift.name);
        msg.put("gift_number", count);
        msg.put("room_id", roomId);
        msg.put("user_seat_list", seats);
        msg.put("gift_extra_cfg", Map.of("room_chat_notify", 1));
        // The room's wishes, a wish of this gift advanced by the ones given to the owner.
        List<Map<String, Object>> wishes = state.giftsArea.wishes.get(roomId);
        if (wishes != null) {
            int toOwner = 0;
            for (State.User u : receivers) if (u.user_id == room.owner_id) toOwner += count;
            for (Map<String, Object> w : wishes) {
                if ((Integer) w.get("gift_id") == gift.id) w.put("finish_num", Math.min((Integer) w.get("num"), (Integer) w.get("finish_num") + toOwner));
            }
            msg.put("wish_list", wishes);
        }
        RoomsetEndpoints.putPkScores(state, room, msg);
        RoomEndpoints.signal(room, 9, msg);
    }

    static void register(BackendServer server) {
        State state = server.state;

        // A gift to each chosen user: paid with diamonds, or taken from the bag; a noble's gift needs that noble rank.
        server.route("/v1/gift/reward", call -> {
            State.User sender = call.requireUser();
            State.Gift gift = gift(state, call.integer("gift_id", 0));
            int count = call.integer("gift_number", call.integer("num", 0));
            if (count <= 0) throw new BackendServer.ApiError(400, "请选择礼物数量");
            List<State.User> receivers = receivers(state, call, sender);
            if (gift.nobel_level > 0 && state.wallweb.noble(sender.user_id).nobel_level < gift.nobel_level) {
                throw new BackendServer.ApiError(5000, "开通贵族后才能赠送" + gift.name);
            }
            int total = count * receivers.size();
            if (call.integer("is_bag", 0) == 1) {
                Map<Integer, Integer> bag = state.giftBags.computeIfAbsent(sender.user_id, k -> new LinkedHashMap<>());
                int held = bag.getOrDefault(gift.id, 0);
                if (held < total) throw new BackendServer.ApiError(400, "背包礼物数量不足");
                bag.put(gift.id, held - total);
            } else {
                long cost = (long) gift.price * total;
                if (sender.diamond < cost) throw new BackendServer.ApiError(400, "钻石余额不足");
                sender.diamond -= cost;
            }
            for (State.User receiver : receivers) give(state, sender, receiver, gift, count, call.integer("room_id", 0));
            announce(state, call.integer("room_id", 0), sender, gift, count, receivers);
            return "";
        });

        // A blind box opened for each chosen user, at the price of the cheapest gift inside (diamonds):
        // each gets one gift of the box by chance (the games' seeded random), given and announced in
        // the room.
        server.route("/v1/box/raffle", call -> {
            State.User sender = call.requireUser();
            State.Box box = null;
            for (State.Box b : state.boxes) {
                if (b.id == call.integer("gift_id", 0)) box = b;
            }
            if (box == null) throw new BackendServer.ApiError(404, "盲盒不存在");
            List<State.Gift> inside = new ArrayList<>();
            for (State.Gift g : state.gifts) {
                if (g.box_category == box.id) inside.add(g);
            }
            if (inside.isEmpty()) throw new BackendServer.ApiError(400, "盲盒已空");
            int price = Integer.MAX_VALUE;
            for (State.Gift g : inside) price = Math.min(price, g.price);
            // Type 3: num boxes bought from the backpack and opened for oneself; the gifts go to the bag.
            if (call.integer("type", 0) == 3) {
                int num = call.integer("num", 0);
                if (num <= 0 || num > 99) throw new BackendServer.ApiError(400, "数量有误");
                long total = (long) price * num;
                if (sender.diamond < total) throw new BackendServer.ApiError(400, "钻石余额不足");
                sender.diamond -= total;
                Map<State.Gift, Integer> drawn = new LinkedHashMap<>();
                for (int i = 0; i < num; i++) drawn.merge(inside.get(state.games.random.nextInt(inside.size())), 1, Integer::sum);
                Map<Integer, Integer> bag = state.giftBags.computeIfAbsent(sender.user_id, k -> new LinkedHashMap<>());
                List<Map<String, Object>> gifts = new ArrayList<>();
                for (Map.Entry<State.Gift, Integer> e : drawn.entrySet()) {
                    bag.merge(e.getKey().id, e.getValue(), Integer::sum);
                    gifts.add(Map.of("gift_id", e.getKey().id, "gift_name", e.getKey().name, "num", e.getValue()));
                }
                return Map.of("gift_list", gifts, "diamond", total);
            }
            List<State.User> receivers = receivers(state, call, sender);
            long cost = (long) price * receivers.size();
            if (sender.diamond < cost) throw new BackendServer.ApiError(400, "钻石余额不足");
            sender.diamond -= cost;
            // The call names no room: the one the sender is in, else the one the first receiver is seated in.
            int roomId = 0;
            for (State.Room r : state.rooms) {
                if (r.online.contains(sender.user_id)) roomId = r.room_id;
                for (int seated : r.seats) {
                    if (roomId == 0 && seated == receivers.get(0).user_id) roomId = r.room_id;
                }
            }
            List<Map<String, Object>> won = new ArrayList<>();
            for (State.User receiver : receivers) {
                State.Gift g = inside.get(state.games.random.nextInt(inside.size()));
                give(state, sender, receiver, g, 1, roomId);
                announce(state, roomId, sender, g, 1, List.of(receiver));
                won.add(Map.of("gift_id", g.id, "gift_name", g.name, "num", 1, "to_user_id", receiver.user_id));
            }
            return Map.of("gift_list", won, "diamond", cost);
        });

        // The room's givers by what they gave in it, in the period (date_type) asked.
        server.route("/v1/rank/contribution", call -> {
            call.requireUser();
            return RoomsetEndpoints.totals(state, RoomsetEndpoints.gifts(state.roomset, call), true);
        });

        // The owner or an admin of the room lifts a user's kick-out.
        server.route("/v1/room/removeKickOut", call -> {
            State.User me = call.requireUser();
            State.Room room = RoomsetEndpoints.room(state, call);
            if (room.owner_id != me.user_id && !state.roomset.admins(room.room_id).contains(me.user_id)) {
                throw new BackendServer.ApiError(403, "没有权限");
            }
            if (!state.giftsArea.kickedOut(room.room_id).remove(call.integer("to_user_id", 0))) {
                throw new BackendServer.ApiError(404, "该用户不在踢出列表中");
            }
            return "";
        });

        // A page (from 1) of the room's log, newest first: each gift given in it, as a line of HTML.
        server.route("/v1/room/getRoomOpLog", call -> {
            call.requireUser();
            State.Room room = RoomsetEndpoints.room(state, call);
            List<String> lines = new ArrayList<>();
            synchronized (state.roomset) {
                for (RoomsetState.GiftRecord g : state.roomset.gifts) {
                    if (g.room_id != room.room_id) continue;
                    State.User from = state.user(g.sender);
                    State.User to = state.user(g.receiver);
                    lines.add(0, "<font color='#FFD54F'>" + (from != null ? from.nick_name : "") + "</font> 送给 <font color='#FFD54F'>"
                            + (to != null ? to.nick_name : "") + "</font> " + g.value + " 钻石的礼物");
                }
            }
            int page = Math.max(1, call.integer("page", 1));
            int size = Math.max(1, call.integer("page_size", 20));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", lines.subList(Math.min(lines.size(), (page - 1) * size), Math.min(lines.size(), page * size)));
            m.put("is_ended", page * size >= lines.size());
            return m;
        });

        // One may not chat with a user who has blocked one.
        server.route("/v1/msg/checkChatPermissions", call -> {
            State.User me = call.requireUser();
            int to = call.integer("to_user_id", 0);
            if (state.user(to) == null) throw new BackendServer.ApiError(404, "用户不存在");
            if (state.blackLists.getOrDefault(to, List.of()).contains(me.user_id)) throw new BackendServer.ApiError(403, "对方已将你拉黑，无法私聊");
            return Map.of("ok", "ok");
        });

        // Diamonds leave the sender at once and wait, under a trade number, for the receiver.
        server.route("/v1/wallet/transferDiamonds", call -> {
            State.User me = call.requireUser();
            State.User to = state.user(call.integer("to_user_id", 0));
            if (to == null) throw new BackendServer.ApiError(404, "用户不存在");
            if (to.user_id == me.user_id) throw new BackendServer.ApiError(400, "不能转账给自己");
            if (!state.mine.whiteList.contains(me.user_id)) throw new BackendServer.ApiError(403, "暂无转账权限");
            String password = state.mine.walletPasswords.get(me.user_id);
            if (password == null) throw new BackendServer.ApiError(400, "请先设置支付密码");
            if (!password.equals(call.string("pay_password", ""))) throw new BackendServer.ApiError(400, "支付密码错误");
            int amount = call.integer("amount", 0);
            if (amount <= 0) throw new BackendServer.ApiError(400, "请输入转账钻石数");
            if (me.diamond < amount) throw new BackendServer.ApiError(400, "钻石余额不足");
            me.diamond -= amount;
            return Map.of("ok", String.valueOf(state.giftsArea.newTransfer(me.user_id, to.user_id, amount).id));
        });

        server.route("/v1/wallet/receiveDiamonds", call -> {
            State.User me = call.requireUser();
            GiftsState.Transfer t = transfer(state, call);
            if (t.to != me.user_id) throw new BackendServer.ApiError(403, "不是你的转账");
            t.status = 1;
            state.user(t.to).diamond += t.diamond;
            return Map.of("ok", "ok");
        });

        server.route("/v1/wallet/rollbackDiamonds", call -> {
            State.User me = call.requireUser();
            GiftsState.Transfer t = transfer(state, call);
            if (t.from != me.user_id) throw new BackendServer.ApiError(403, "不是你的转账");
            t.status = 2;
            me.diamond += t.diamond;
            return Map.of("ok", "ok");
        });

        // Every gift of the giver's bag to one user.
        server.route("/v1/gift/reward_all_gift", call -> {
            State.User sender = call.requireUser();
            List<State.User> receivers = receivers(state, call, sender);
            if (receivers.size() != 1) throw new BackendServer.ApiError(400, "请选择一位用户赠送礼物");
            Map<Integer, Integer> bag = state.giftBags.getOrDefault(sender.user_id, Map.of());
            int roomId = call.integer("room_id", 0);
            boolean given = false;
            for (Map.Entry<Integer, Integer> held : new ArrayList<>(bag.entrySet())) {
                if (held.getValue() <= 0) continue;
                State.Gift gift = gift(state, held.getKey());
                give(state, sender, receivers.get(0), gift, held.getValue(), roomId);
                announce(state, roomId, sender, gift, held.getValue(), receivers);
                bag.put(held.getKey(), 0);
                given = true;
            }
            if (!given) throw new BackendServer.ApiError(400, "背包没有礼物");
            return "";
        });
    }
}
