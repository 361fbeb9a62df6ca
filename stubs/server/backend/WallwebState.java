package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The backend stand-in's state of search, follows and reports. */
public final class WallwebState {
    /** Per user: the users they follow, in order. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** A noble rank: level, name, the growth value it starts at, its price in diamonds for 30 days. */
    public static final class NobleRank {
        public final int nobel_level;
        public final String name;
        public final int growth_value;
        public final long price;

        NobleRank(int level, String name, int growthValue, long price) {
            this.nobel_level = level;
            this.name = name;
            this.growth_value = growthValue;
            this.price = price;
        }
    }

    /** A user's noble state: rank (0: none), growth value, end of the membership (seconds). */
    public static final class Noble {
        public int nobel_level;
        public int growth_value;
        public long end_time;
    }

    /** The noble ranks, lowest first. */
    public final List<NobleRank> nobleRanks = List.of(
            new NobleRank(1, "骑士", 1000, 1000), new NobleRank(2, "男爵", 5000, 3000),
            new NobleRank(3, "子爵", 15000, 8000), new NobleRank(4, "伯爵", 40000, 20000),
            new NobleRank(5, "侯爵", 100000, 50000), new NobleRank(6, "公爵", 250000, 120000),
            new NobleRank(7, "国王", 600000, 300000));
    /** Per user: their noble state. */
    public final Map<Integer, Noble> nobles = new HashMap<>();
    /** A recharge option: diamonds for a price in yuan. */
    public static final class Charge {
        public final int id;
        public final long diamond;
        public final String money;

        Charge(int id, long diamond, String money) {
            this.id = id;
            this.diamond = diamond;
            this.money = money;
        }
    }

    /** A recharge order; status 1 once the payment service has reported it paid. */
    public static final class Order {
        public final String order_no;
        public final int user_id;
        public final Charge charge;
        public int status;

        Order(String orderNo, int userId, Charge charge) {
            this.order_no = orderNo;
            this.user_id = userId;
            this.charge = charge;
        }
    }

    /** The recharge options. */
    public final List<Charge> charges = List.of(new Charge(1, 60, "6"), new Charge(2, 300, "30"),
            new Charge(3, 980, "98"), new Charge(4, 1980, "198"), new Charge(5, 3280, "328"), new Charge(6, 6480, "648"));
    /** The first-recharge packages: id, price in yuan, diamonds, rewards. */
    public final List<Map<String, Object>> firstCharges = List.of(
            Map.of("first_recharge_id", 11, "recharge_amount", 6, "diamond", 60L, "rewards", List.of("新人头像框3天")),
            Map.of("first_recharge_id", 12, "recharge_amount", 30, "diamond", 300L, "rewards", List.of("新人头像框7天", "入场特效3天")),
            Map.of("first_recharge_id", 13, "recharge_amount", 98, "diamond", 980L, "rewards", List.of("新人头像框15天", "入场特效7天")));
    /** Users who have made their first recharge (a first-recharge package is for them no more). */
    public final Set<Integer> firstCharged = new java.util.HashSet<>();
    /** The recharge orders by number. */
    public final Map<String, Order> orders = new HashMap<>();
    /** A pretty number: its number, price in diamonds for its days, owner (0: in the shop), use and end (seconds). */
    public static final class PrettyNumber {
        public final int id;
        public final String number;
        public final long price;
        public final int days;
        public int owner;
        public boolean actived;
        public long end_time;

        public PrettyNumber(int id, String number, long price, int days) {
            this.id = id;
            this.number = number;
            this.price = price;
            this.days = days;
        }
    }

    /** The pretty numbers, in the shop's order. */
    public final List<PrettyNumber> prettyNumbers = new ArrayList<>();
    /** The object store's files (uploaded media) by key. */
    public final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    /** The reasons a report may give, in the order the report screen lists them. */
    public final List<String> reportReasons = new ArrayList<>();

    WallwebState() {
        reset();
    }

    synchronized void reset() {
        follows.clear();
        prettyNumbers.clear();
        prettyNumbers.add(new PrettyNumber(1, "888888", 8800, 30));
        prettyNumbers.add(new PrettyNumber(2, "666666", 6600, 30));
        prettyNumbers.add(new PrettyNumber(3, "520520", 5200, 30));
        objects.clear();
        nobles.clear();
        orders.clear();
        firstCharged.clear();
        reportReasons.clear();
        reportReasons.addAll(List.of("色情低俗", "政治敏感", "广告骚扰", "人身攻击", "诈骗", "其他"));
    }

    public synchronized Noble noble(int userId) {
        return nobles.computeIfAbsent(userId, k -> new Noble());
    }

    /** The pretty number [id], or an error reply. */
    synchronized PrettyNumber prettyNumber(int id) {
        for (PrettyNumber n : prettyNumbers) if (n.id == id) return n;
        throw new BackendServer.ApiError(404, "靓号不存在");
    }

    /** The user's number (their profile's and login's user_number): the pretty number in use, else their own (the id). */
    synchronized String numberInUse(int userId) {
        for (PrettyNumber n : prettyNumbers) if (n.owner == userId && n.actived) return n.number;
        return String.valueOf(userId);
    }

    public synchronized boolean follows(int userId, int otherId) {
        return follows.getOrDefault(userId, Set.of()).contains(otherId);
    }

    synchronized void follow(int userId, int otherId) {
        follows.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(otherId);
    }
}
