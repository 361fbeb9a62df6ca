package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Part of the backend stand-in: the room games' state (the files the game dialogs download, by
 * name, and how often each was fetched; the rooms' activity banners; the activities with their
 * coin goods, prize pools, each user's coins, who hides from the rank, and the draws made).
 */
public final class GamesState {
    /** Files served under /media/NAME. */
    public final Map<String, byte[]> media = new HashMap<>();
    /** How many times each file was fetched. */
    public final Map<String, Integer> fetches = new HashMap<>();
    /** The banners every room shows, in order. */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final Map<Integer, Activity> activities = new LinkedHashMap<>();
    /** Draws from the prize pools; the same seed after each reset. */
    public Random random = new Random(1);

    /** One activity (a game of a banner category); its coins are bought as goods, one a unit. */
    public static final class Activity {
        public final int id;
        public final String name;
        public int status = 1;
        /** The singing game's kind: 5 normal, 6 advanced. */
        public int playact_type = 5;
        /** Diamonds in the prize pool, shown by the singing game. */
        public long prize_pool;
        public final int goodsId;
        public final int price;
        public final List<Prize> prizes = new ArrayList<>();
        /** Per user: coins (keys, points) left. */
        public final Map<Integer, Integer> points = new HashMap<>();
        public final Set<Integer> hidden = new HashSet<>();
        /** The draws made, latest first: user, gift, count. */
        public final List<Map<String, Object>> records = new ArrayList<>();
        /** Per user: the gift last wished for with the activity's wish coins (make-a-wish). */
        public final Map<Integer, Integer> wishes = new HashMap<>();

        public Activity(int id, String name, int goodsId, int price) {
            this.id = id;
            this.name = name;
            this.goodsId = goodsId;
            this.price = price;
        }
    }

    /** A gift of a prize pool; drawn with a chance of its weight over the pool's total. */
    public static final class Prize {
        public final int gift_id;
        public final String gift_name;
        public final int price;
        public final int weight;

        public Prize(int giftId, String name, int price, int weight) {
            this.gift_id = giftId;
            this.gift_name = name;
            this.price = price;
            this.weight = weight;
        }
    }

    /** Adds an activity with its coin goods; returns it for its prizes. */
    public Activity addActivity(int id, String name, int goodsId, int price) {
        Activity a = new Activity(id, name, goodsId, price);
        activities.put(id, a);
        return a;
    }

    /** A banner of the given category leading to the activity (params) or page (url). */
    public void addBanner(int id, int category, String params, String url) {
        Map<String, Object> navi = new LinkedHashMap<>();
        navi.put("category", category);
        navi.put("url", url);
        navi.put("params", params);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", id);
        b.put("category", category);
        b.put("image", null);
        b.put("navi", navi);
        banners.add(b);
    }

    Prize draw(Activity a) {
        int total = 0;
        for (Prize p : a.prizes) total += p.weight;
        int r = random.nextInt(total);
        for (Prize p : a.prizes) {
            if ((r -= p.weight) < 0) return p;
        }
        return a.prizes.get(a.prizes.size() - 1);
    }

    void reset() {
        media.clear();
        fetches.clear();
        banners.clear();
        activities.clear();
        random = new Random(1);
    }
}
