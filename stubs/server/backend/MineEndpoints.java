package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.Map;

/** Part of the backend stand-in: the endpoints of the Mine tab and the settings screens. */
final class MineEndpoints {
    /** The password_type of the wallet (payment) password; other types are the login password. */
    static final int WALLET_PASSWORD = 2;

    private MineEndpoints() {
    }

    /** Sets the wallet password: six digits, with the SMS code last sent to the user's phone. */
    static Object setWalletPassword(State state, State.User user, BackendServer.Call call) {
        String sent = state.smsCodes.get(user.phone);
        if (sent == null || !sent.equals(call.string("code", ""))) throw new BackendServer.ApiError(400, "验证码错误");
        String password = call.string("password", "");
        if (!password.matches("\\d{6}")) throw new BackendServer.ApiError(400, "密码是6位数字");
        state.smsCodes.remove(user.phone);
        state.mine.walletPasswords.put(user.user_id, password);
        return "ok";
    }

    /** The ID number as shown: its first and last four characters, the rest hidden. */
    private static String masked(String number) {
        return number.length() <= 8 ? number : number.substring(0, 4) + "*".repeat(number.length() - 8) + number.substring(number.length() - 4);
    }

    private static Map<String, Object> certification(MineState mine, State.User u) {
        MineState.Identity identity = mine.certified.get(u.user_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_certified", identity != null);
        if (identity != null) {
            Map<String, Object> id = new LinkedHashMap<>();
            id.put("number", masked(identity.number));
            id.put("realname", identity.realname);
            m.put("user_certification", id);
        } else {
            m.put("user_certification", null);
        }
        return m;
    }

    static void register(BackendServer server) {
        State state = server.state;
        MineState mine = state.mine;

        server.route("/v1/user/userInfo", call -> {
            State.User u = call.requireUser();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.user_id);
            m.put("nickname", u.nick_name);
            m.put("avatar", u.avatar);
            m.put("user_number", state.wallweb.numberInUse(u.user_id));
            m.put("sex", u.sex);
            m.put("birthday", u.birthday);
            m.put("year", u.birth_year);
            m.put("album", String.join(",", u.albums));
            m.put("hometown", state.profile.hometowns.get(u.user_id));
            m.put("job", state.profile.careers.get(u.user_id));
            m.put("private_sign", u.signature);
            m.put("user_level", state.profile.wealthLevel(u.user_id));
            return m;
        });

        server.route("/v1/login/getAndCheckUserCertification", call -> certification(mine, call.requireUser()));

        server.route("/v1/wallet/checkTransferDiamondsAuth", call -> Map.of("is_can", mine.whiteList.contains(call.requireUser().user_id)));

        server.route("/v1/user/check_is_set_password", call -> {
            State.User u = call.requireUser();
            return Map.of("is_set", call.integer("password_type", 1) == WALLET_PASSWORD ? mine.walletPasswords.containsKey(u.user_id) : u.password != null);
        });

        // Real-name certification: the identity gets a face-verification ticket; the face service
        // (asked by the face SDK stand-in) passes or fails the face; a passed order certifies.
        server.route("/v1/login/getAdvFaceId", call -> {
            State.User u = call.requireUser();
            String number = call.string("id_card", "").toUpperCase();
            String name = call.string("realname", "").trim();
            if (!number.matches("\\d{17}[\\dX]")) throw new BackendServer.ApiError(400, "身份证号格式错误");
            if (name.isEmpty()) throw new BackendServer.ApiError(400, "请输入真实姓名");
            if (mine.certified.containsKey(u.user_id)) throw new BackendServer.ApiError(400, "已实名认证");
            String orderNo = "order" + UUID.randomUUID().toString().replace("-", "");
            MineState.FaceOrder order = new MineState.FaceOrder(u.user_id, new MineState.Identity(number, name), "face" + orderNo.substring(5, 17), UUID.randomUUID().toString().substring(0, 8));
            mine.faceOrders.put(orderNo, order);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("faceId", order.faceId);
            m.put("orderNo", orderNo);
            m.put("appId", "server");
            m.put("version", "1.0.0");
            m.put("nonce", order.nonce);
            m.put("sign", "sign" + order.nonce);
            m.put("license", "license");
            m.put("isAdv", true);
            return m;
        });

        server.route("/face/verify", call -> {
            MineState.FaceOrder order = mine.faceOrders.get(call.string("order_no", ""));
            if (order == null || !order.faceId.equals(call.string("face_id", ""))) throw new BackendServer.ApiError(400, "订单不存在");
            // No face is examined here: each checked order just takes the faceMatches switch, and
            // the rates below are fixed pairs, whereas a real face check scores the filmed face
            // against the identity.
            order.passed = mine.faceMatches;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("success", order.passed);
            m.put("live_rate", order.passed ? "99" : "20");
            m.put("similarity", order.passed ? "95" : "10");
            return m;
        });

        server.route("/v1/login/queryFaceRecord", call -> {
            State.User u = call.requireUser();
            MineState.FaceOrder order = mine.faceOrders.get(call.string("order_no", ""));
            if (order == null || order.userId != u.user_id || !order.nonce.equals(call.string("nonce", ""))) throw new BackendServer.ApiError(400, "认证记录不存在");
            if (!order.passed) throw new BackendServer.ApiError(400, "人脸比对未通过");
            mine.certified.put(u.user_id, order.identity);
            mine.faceOrders.remove(call.string("order_no", ""));
            return Map.of("ok", "ok");
        });

        // The profile switches (privacy: flags 10, 12, 13); a flag never set is off.
        server.route("/v1/user/get_user_profile", call -> {
            State.User u = call.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            mine.profileSwitches.getOrDefault(u.user_id, Map.of()).forEach((flag, value) -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("profile_flag", flag);
                m.put("setting_flag", value);
                list.add(m);
            });
            return list;
        });

        server.route("/v1/user/set_user_profile", call -> {
            State.User u = call.requireUser();
            int value = call.integer("setting_flag", -1);
            int flag = call.integer("profile_flag", 0);
            // Flag 11 is the message reminders (MessageNoticeActivity): one of four choices, 0 to 3.
            if (value < 0 || value > (flag == 11 ? 3 : 1)) throw new BackendServer.ApiError(400, "参数错误");
            mine.profileSwitches.computeIfAbsent(u.user_id, k -> new LinkedHashMap<>()).put(flag, value);
            return "ok";
        });
    }
}
