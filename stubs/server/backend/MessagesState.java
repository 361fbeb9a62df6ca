package backend;

import java.util.ArrayList;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's messages: the IM server's conversation histories (one-to-one and group)
 * and the official notices.
 */
public final class MessagesState {

    /** One IM message: text or custom data (JSON), its sender and send time (seconds). */
    public static final class ImMessage {
        public final String msg_id;
        public final String sender;
        public final String nick_name;
        public final String face_url;
        public final String text;
        public final String custom;
        public final long timestamp;
        /** The group it went to, null for a one-to-one message. */
        public String group_id;
        /** Its place among the IM server's messages, as the clients are told of them. */
        transient int seq;

        ImMessage(String msgId, String sender, String nickName, String text, String custom, long timestamp) {
            this.msg_id = msgId;
            this.sender = sender;
            this.nick_name = nickName;
            this.face_url = "";
            this.text = text;
            this.custom = custom;
            this.timestamp = timestamp;
        }
    }

    /** An official notice; attach is its link (JSON: category, url, params). */
    public static final class Notice {
        public final int id;
        public final String title;
        public final String content;
        public final long create_time;
        public final String attach;

        Notice(int id, String title, String content, long createTime, String attach) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.create_time = createTime;
            this.attach = attach;
        }
    }

    /** An application of from_id to remove the relation with to_id by force; status 0 open, 1 accepted, 2 refused. */
    public static final class Application {
        public final int apply_id;
        public final int from_id;
        public final int to_id;
        public int status;
        public final long create_time;

        Application(int applyId, int fromId, int toId, long createTime) {
            this.apply_id = applyId;
            this.from_id = fromId;
            this.to_id = toId;
            this.create_time = createTime;
        }
    }

    /** The IM group of the world channel (世界). */
    public static final String WORLD_GROUP = "@TGS#_WorldChannel";

    /** Grabbing the headline (抢头条): whether a round is open, its price in diamonds, the lowest user level. */
    public boolean headlineActive;
    public int headlinePrice = 100;
    public int headlineMinLevel;
    /** The headline of the round, shown as danmaku in the world channel: null until grabbed. */
    public Map<String, Object> headline;

    /** Top messages: free sends a user has, the price of one in diamonds (value; before commission base_value). */
    public int topFreeQuota = 1;
    public int topValue = 20;
    public int topBaseValue = 20;
    /** Free top-message sends used, by user. */
    public final Map<Integer, Integer> topFreeUsed = new HashMap<>();

    /** The relation-removal applications by id. */
    public final Map<Integer, Application> applications = new HashMap<>();

    /** Per conversation ("c2c:user:peer" or "group:id"): its messages, oldest first. */
    final Map<String, List<ImMessage>> histories = new HashMap<>();
    /** The official notices, newest first. */
    public final List<Notice> notices = new ArrayList<>();
    private int nextId = 1;
    /** Told to the clients, so one that polled before a reset starts over. */
    final long epoch = System.nanoTime();
    /** Per IM user: the last message there was when they logged in. */
    private final Map<String, Integer> loginSeq = new HashMap<>();

    static String c2c(String user, String peer) {
        return "c2c:" + user + ":" + peer;
    }

    static String group(String groupId) {
        return "group:" + groupId;
    }

    /** Adds a message from the account {@code from} (a user id or an account such as "System") to user {@code to}. */
    public synchronized ImMessage sendC2C(String from, String to, String text, String custom) {
        ImMessage m = new ImMessage("m" + nextId, from, from, text, custom, System.currentTimeMillis() / 1000);
        m.seq = nextId++;
        histories.computeIfAbsent(c2c(to, from), k -> new ArrayList<>()).add(m);
        return m;
    }

    /** Adds a message of {@code from} to group {@code groupId}. */
    public synchronized ImMessage sendGroup(String from, String nickName, String groupId, String text, String custom) {
        ImMessage m = new ImMessage("m" + nextId, from, nickName, text, custom, System.currentTimeMillis() / 1000);
        m.seq = nextId++;
        m.group_id = groupId;
        histories.computeIfAbsent(group(groupId), k -> new ArrayList<>()).add(m);
        return m;
    }

    synchronized void online(String user) {
        loginSeq.put(user, nextId - 1);
    }

    /**
     * What the IM server pushes to the user's client: their one-to-one messages and those of the
     * groups after {@code since}, oldest first, and the last message's place. A client new to this
     * server (another epoch, or since < 0) gets what came after its user's login.
     */
    synchronized Map<String, Object> poll(String user, long clientEpoch, long since) {
        if (clientEpoch != epoch || since < 0) since = loginSeq.getOrDefault(user, 0);
        List<ImMessage> out = new ArrayList<>();
        for (Map.Entry<String, List<ImMessage>> e : histories.entrySet()) {
            if (!e.getKey().startsWith("group:") && !e.getKey().startsWith(c2c(user, ""))) continue;
            for (ImMessage m : e.getValue()) if (m.seq > since) out.add(m);
        }
        out.sort((a, b) -> Integer.compare(a.seq, b.seq));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("epoch", epoch);
        r.put("seq", nextId - 1);
        r.put("messages", out);
        return r;
    }

    /** Up to count messages of the conversation older than lastMsgId (all when empty), newest first. */
    synchronized List<ImMessage> history(String key, int count, String lastMsgId) {
        List<ImMessage> all = histories.getOrDefault(key, List.of());
        int end = all.size();
        if (!lastMsgId.isEmpty()) {
            end = 0;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).msg_id.equals(lastMsgId)) end = i;
            }
        }
        List<ImMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(all.get(i));
        return page;
    }

    /**
     * An application of user from to remove the relation with user to by force: kept, and sent to
     * user to as a custom message of the "System" account (businessID c2c_apply_remove_relation).
     */
    public synchronized Application applyRemoveRelation(int from, int to, String remark) {
        long now = System.currentTimeMillis() / 1000;
        Application a = new Application(nextId++, from, to, now);
        applications.put(a.apply_id, a);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attach", "");
        data.put("create_time", now);
        data.put("FromId", from);
        data.put("remark", remark);
        data.put("sub_type", 0);
        data.put("ToId", to);
        Map<String, Object> command = new LinkedHashMap<>();
        command.put("business_type", 0);
        command.put("data", data);
        command.put("type", 0);
        Map<String, Object> relation = new LinkedHashMap<>();
        relation.put("apply_id", a.apply_id);
        relation.put("status", 0);
        relation.put("create_time", now);
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put("action", 0);
        custom.put("command", command);
        custom.put("message", remark);
        custom.put("version", "1");
        custom.put("businessID", "c2c_apply_remove_relation");
        custom.put("force_remove_relation", relation);
        sendC2C("System", String.valueOf(to), null, new Gson().toJson(custom));
        return a;
    }

    /**
     * An interaction of user {@code from} towards user {@code to}: a like of moment {@code momentsId}
     * (business type 17), or a follow when it is 0 (type 13); sent to {@code to} as a custom message
     * of the "Interactive" account. None for oneself.
     */
    public synchronized void interact(State.User from, int to, int momentsId, String remark) {
        if (from.user_id == to) return;
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", from.user_id);
        user.put("nickname", from.nick_name);
        user.put("avatar", from.avatar);
        Object attach = user;
        if (momentsId > 0) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("momentsId", momentsId);
            body.put("fromUserId", user);
            attach = body;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attach", new Gson().toJson(attach));
        data.put("create_time", now);
        data.put("FromId", from.user_id);
        data.put("remark", remark);
        data.put("sub_type", 0);
        data.put("ToId", to);
        Map<String, Object> command = new LinkedHashMap<>();
        command.put("business_type", momentsId > 0 ? 17 : 13);
        command.put("data", data);
        command.put("type", 0);
        Map<String, Object> custom = new LinkedHashMap<>();
        custom.put("action", 0);
        custom.put("command", command);
        custom.put("message", remark);
        custom.put("version", "1");
        sendC2C("Interactive", String.valueOf(to), null, new Gson().toJson(custom));
    }

    /** A world message of user {@code from}: a text (type 0) or a sticker (type 1, its id), in the world group. */
    public synchronized ImMessage sendWorld(State.User from, int type, String content, int stickerId) {
        String custom = null;
        if (type == 1) {
            Map<String, Object> sticker = new LinkedHashMap<>();
            sticker.put("id", stickerId);
            sticker.put("name", String.valueOf(stickerId));
            sticker.put("thumbnail_url", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("businessID", "c2c_sticker");
            m.put("sticker", sticker);
            custom = new Gson().toJson(m);
        }
        return sendGroup(String.valueOf(from.user_id), from.nick_name, WORLD_GROUP, type == 1 ? null : content, custom);
    }

    public synchronized Notice addNotice(String title, String content, String attach) {
        Notice n = new Notice(nextId++, title, content, System.currentTimeMillis() / 1000, attach);
        notices.add(0, n);
        return n;
    }
}
