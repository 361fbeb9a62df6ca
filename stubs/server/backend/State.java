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
        public String phone;
        public String nick_name;
        public String avatar;
        public String password;
        /** Profile: 0 not set, 1 male, 2 female; the birthday as "MMdd" and its year. */
        public int sex;
        public String birthday;
        public int birth_year;
        public long diamond;
        public final List<String> albums = new ArrayList<>();
        public String signature;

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
    /** The users who closed the channel-code dialog (v1/login/closeChannelDialog). */
    public final Set<Integer> channelDialogClosed = new HashSet<>();
    /** Per user: diamonds owed to them, paid out by the compensation call. */
    public final Map<Integer, Long> compensations = new HashMap<>();
    /** The profile area: wealth and charm (ProfileEndpoints). */
    public final ProfileState profile = new ProfileState();
    /** Per user: the goods in their backpack. */
    public final Map<Integer, List<Map<String, Object>>> backpacks = new HashMap<>();

    /** A party room: its category decides the home tab that lists it. */
    public static final class Room {
        public final int room_id;
        public final int category_id;
        public String room_name;
        public String room_cover;
        public int online_num;
        /** The user whose live room this is (0: none). */
        public int owner_id;
        /** Users in the room now. */
        public final Set<Integer> online = new HashSet<>();
        /** Who sits on each seat of the voice room (0: nobody); seat 0 is the host seat. */
        public final int[] seats = new int[9];
        public String notice = "";
        /** 1: free seats, 2: a seat is applied for. */
        public int seating_type = 1;
        /** Asked for at entry (owner excepted) when not empty. */
        public String password = "";
        /** The mic queue: each user waiting for a seat and the seat (1-based) asked for, in order. */
        public final Map<Integer, Integer> applicants = new LinkedHashMap<>();
        /** The voice room's custom messages (business_type, type, data), in order; a message's id is its place + 1. */
        public final List<String> messages = new ArrayList<>();

        public Room(int roomId, int categoryId, String roomName, int onlineNum) {
            this.room_id = roomId;
            this.category_id = categoryId;
            this.room_name = roomName;
            this.online_num = onlineNum;
        }
    }

    /** The party room categories (id, name, service_type), in tab order. */
    public final List<Map<String, Object>> categories = new ArrayList<>();
    /** The home banners (id, image, navi); null makes the banner call fail. */
    public List<Map<String, Object>> banners = new ArrayList<>();
    /** Search, follows, reports, wallet (WallwebEndpoints). */
    public final WallwebState wallweb = new WallwebState();
    public final SocialState social = new SocialState();
    /** Diamond transfers in one-to-one chat (GiftsEndpoints). */
    public final GiftsState giftsArea = new GiftsState();
    /** Room settings, music and ranks (RoomsetEndpoints). */
    public final RoomsetState roomset = new RoomsetState();
    /** The party rooms, in list order. */
    public final List<Room> rooms = new ArrayList<>();
    /** A gift of the catalogue: box category, genre (7: special), noble level needed (0: none). */
    public static final class Gift {
        public final int id;
        public final String name;
        public final int box_category;
        public final int genre;
        public final int nobel_level;
        /** Its price in diamonds. */
        public final int price;

        public Gift(int id, String name, int boxCategory, int genre, int nobelLevel) {
            this(id, name, boxCategory, genre, nobelLevel, 0);
        }

        public Gift(int id, String name, int boxCategory, int genre, int nobelLevel, int price) {
            this.id = id;
            this.name = name;
            this.box_category = boxCategory;
            this.genre = genre;
            this.nobel_level = nobelLevel;
            this.price = price;
        }
    }

    /** A gift box of a box category. */
    public static final class Box {
        public final int id;
        public final String name;
        public final int box_category;

        public Box(int id, String name, int boxCategory) {
            this.id = id;
            this.name = name;
            this.box_category = boxCategory;
        }
    }

    /** A decoration of the shop; goods_type is its kind (4: a mount, whose entry animation is animation_path). */
    public static final class Goods {
        public final int id;
        public final String name;
        public final int goods_type;
        public String animation_path;

        public Goods(int id, String name, int goodsType) {
            this.id = id;
            this.name = name;
            this.goods_type = goodsType;
        }
    }

    /** Messages: IM histories and official notices. */
    public MessagesState messages = new MessagesState();
    /** The square's moments. */
    public SquareState square = new SquareState();

    /** The pinned top message (nickname, content, create_time, end_time in seconds), or null. */
    public Map<String, Object> topMsg;

    /** The gift catalogue. */
    public final List<Gift> gifts = new ArrayList<>();
    /** The gift boxes. */
    public final List<Box> boxes = new ArrayList<>();
    /** Per user: gift id to how many of that gift the user holds in the bag. */
    public final Map<Integer, Map<Integer, Integer>> giftBags = new HashMap<>();
    /** The decorations of the shop. */
    public final List<Goods> goods = new ArrayList<>();
    /** Per phone: the last SMS code sent to it and not used yet. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Per user: the IM user signature the last login issued (the IM server checks it). */
    final Map<Integer, String> userSigs = new HashMap<>();
    /** Users whose own number passed an SMS check, so they may bind a new one. */
    public final Set<Integer> phoneVerified = new HashSet<>();
    /** Users logged into the IM server. */
    public final Set<Integer> imOnline = new HashSet<>();

    /** The Mine tab's and settings screens' state. */
    public final MineState mine = new MineState();
    public final GamesState games = new GamesState();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    public final Map<Integer, List<Risk>> risks = new HashMap<>();
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Calls tests hold back (BackendServer.hold). */
    final List<BackendServer.Hold> holds = new java.util.concurrent.CopyOnWriteArrayList<>();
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

    /** A few gifts, boxes and decorations, as the server starts with. */
    private void defaultCatalogue() {
        gifts.clear();
        gifts.add(new Gift(1, "玫瑰", 0, 1, 0, 1));
        gifts.add(new Gift(2, "火箭", 0, 1, 0, 520));
        gifts.add(new Gift(3, "星愿", 0, 7, 0, 10));
        gifts.add(new Gift(4, "王冠", 0, 1, 3, 1000));
        gifts.add(new Gift(5, "幸运盒礼物", 1, 1, 0, 50));
        boxes.clear();
        boxes.add(new Box(1, "幸运盒", 0));
        goods.clear();
        goods.add(new Goods(101, "星光头像框", 1));
        goods.add(new Goods(102, "流光横幅", 2));
        goods.add(new Goods(103, "跑车座驾", 4));
    }

    {
        defaultCatalogue();
    }

    /** Guilds, their members and applications. */
    public GuildState guilds = new GuildState();
    /** Intimate relations and profile visits. */
    public RelationState relations = new RelationState();

    /** Back to a fresh server: no users, sessions or settings of earlier calls. */
    public synchronized void reset() {
        config = defaultConfig();
        latestVersion = null;
        blocked.clear();
        blackLists.clear();
        channelCodes.clear();
        channelDialogClosed.clear();
        compensations.clear();
        backpacks.clear();
        categories.clear();
        banners = new ArrayList<>();
        rooms.clear();
        topMsg = null;
        messages = new MessagesState();
        square = new SquareState();
        defaultCatalogue();
        giftBags.clear();
        users.clear();
        tokens.clear();
        risks.clear();
        calls.clear();
        holds.clear();
        smsCodes.clear();
        userSigs.clear();
        imOnline.clear();
        phoneVerified.clear();
        profile.clear();
        guilds = new GuildState();
        relations = new RelationState();
        mine.reset();
        games.reset();
        wallweb.reset();
        social.reset();
        roomset.reset();
        giftsArea.reset();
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

    /** Logs the user in as the login endpoints do; returns their answer: token, user, IM signature. */
    public Map<String, Object> logIn(User user) {
        return Endpoints.session(this, user);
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

    /** Deletes the user: the account, its sessions and its IM signature are gone. */
    public synchronized void deleteUser(User user) {
        users.remove(user.user_id);
        tokens.values().removeIf(id -> id == user.user_id);
        userSigs.remove(user.user_id);
        imOnline.remove(user.user_id);
        phoneVerified.remove(user.user_id);
        smsCodes.remove(user.phone);
    }

    synchronized User userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Adds a category tab. */
    public synchronized void addCategory(int id, String name, int serviceType) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", id);
        category.put("name", name);
        category.put("service_type", serviceType);
        categories.add(category);
    }

    /** Adds a banner; navigation type 1 opens url. */
    public synchronized void addBanner(int id, String image, int naviType, String url) {
        Map<String, Object> navi = new LinkedHashMap<>();
        navi.put("type_id", naviType);
        navi.put("url", url);
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", id);
        banner.put("image", image);
        banner.put("navi", navi);
        banners.add(banner);
    }

    /** Pins a top message from now for the given seconds. */
    public synchronized void pinTopMsg(String nickname, String content, int seconds) {
        int now = (int) (System.currentTimeMillis() / 1000);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("nickname", nickname);
        msg.put("content", content);
        msg.put("create_time", now);
        msg.put("end_time", now + seconds);
        topMsg = msg;
    }

    /** The room with this id, or null. */
    public synchronized Room room(int roomId) {
        for (Room room : rooms) {
            if (room.room_id == roomId) return room;
        }
        return null;
    }

    /** A party room picked at random, or null when there is none. */
    public synchronized Room randomRoom() {
        return rooms.isEmpty() ? null : rooms.get(random.nextInt(rooms.size()));
    }

    public synchronized User user(int userId) {
        return users.get(userId);
    }
}
