package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** The backend stand-in's in-memory state. */
public final class State {

    public static final class User {
        public final int user_id;
        public final String phone;
        public String nick_name;
        public String avatar;
        public String password;
        public long diamond;
        public final List<String> albums = new ArrayList<>();

        User(int userId, String phone) {
            this.user_id = userId;
            this.phone = phone;
            this.nick_name = "user" + userId;
        }
    }

    /** A risk-control measure against a user. */
    public static final class Risk {
        public final String type;
        public final long duration;
        public final long deviceTime = 0;

        public Risk(String type, long duration) {
            this.type = type;
            this.duration = duration;
        }
    }

    /** The third-party config the app loads at start; null makes the config call fail. */
    public Map<String, Object> config = defaultConfig();
    /** The newest app version offered, or null. */
    public Map<String, Object> latestVersion;
    /** Users the platform has blocked, with the reason. */
    public final Map<Integer, String> blocked = new HashMap<>();

    /** Per user: the users they have blocked, in order. */
    public final Map<Integer, List<Integer>> blackLists = new HashMap<>();
    /** Per user: the channel code they were invited with. */
    public final Map<Integer, String> channelCodes = new HashMap<>();
    /** Per user: diamonds owed to them, paid out by the compensation call. */
    public final Map<Integer, Long> compensations = new HashMap<>();
    /** Per user: the goods in their backpack. */
    public final Map<Integer, List<Map<String, Object>>> backpacks = new HashMap<>();

    /** Per phone: the last SMS code sent to it and not used yet. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Per user: the IM user signature the last login issued (the IM server checks it). */
    final Map<Integer, String> userSigs = new HashMap<>();
    /** Users logged into the IM server. */
    public final Set<Integer> imOnline = new HashSet<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    public final Map<Integer, List<Risk>> risks = new HashMap<>();
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private int nextUserId = 10001;
    private final Random random = new Random();

    private static Map<String, Object> defaultConfig() {
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("bucket", "server-bucket");
        block.put("region", "ap-shanghai");
        block.put("appid", "server");
        block.put("ori", "");
        block.put("cdn", "");
        Map<String, Object> cos = new LinkedHashMap<>();
        cos.put("dev", block);
        cos.put("online", block);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("cos", cos);
        config.put("h5_pay", false);
        return config;
    }

    /** Back to a fresh server: no users, sessions or settings of earlier calls. */
    public synchronized void reset() {
        config = defaultConfig();
        latestVersion = null;
        blocked.clear();
        blackLists.clear();
        channelCodes.clear();
        compensations.clear();
        backpacks.clear();
        users.clear();
        tokens.clear();
        risks.clear();
        calls.clear();
        smsCodes.clear();
        userSigs.clear();
        imOnline.clear();
    }

    /** The user with this phone, registered on first sight. */
    public synchronized User userForPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        User u = new User(nextUserId++, phone);
        users.put(u.user_id, u);
        return u;
    }

    /** Starts a session for the user; returns its token. */
    public synchronized String newSession(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.user_id);
        return token;
    }

    /** The user with this phone, or null: not registered. */
    public synchronized User findUserByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    /** Sends a new random six-digit SMS code to the phone (kept until it is used); returns it. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Issues the user a new IM user signature, which replaces the one issued before. */
    public synchronized String issueUserSig(User user) {
        String sig = UUID.randomUUID().toString().replace("-", "");
        userSigs.put(user.user_id, sig);
        return sig;
    }

    /** Whether the signature is the one last issued to the user. */
    public synchronized boolean checkUserSig(int userId, String sig) {
        return sig != null && sig.equals(userSigs.get(userId));
    }

    synchronized User userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User user(int userId) {
        return users.get(userId);
    }
}
