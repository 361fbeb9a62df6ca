package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's state of the profile area: wealth and charm. */
public final class ProfileState {
    /** The value each level takes, from level 0 up; the same table serves wealth and charm. */
    public static final long[] LEVELS = {0, 100, 500, 2000, 10000, 50000};

    /** Per user: wealth (diamonds spent) and charm (gift value received). */
    public final Map<Integer, Long> wealth = new HashMap<>();
    public final Map<Integer, Long> charm = new HashMap<>();

    /** Per user: the profile's hometown and career. */
    public final Map<Integer, String> hometowns = new HashMap<>();
    public final Map<Integer, String> careers = new HashMap<>();

    /** How long a bought decoration lasts, in days. */
    public static final int DECORATION_DAYS = 30;

    /** A decoration's price in diamonds: 100 for every 100 of its id (good 101 costs 100, 205 costs 200). */
    public static int price(int goodsId) {
        return Math.max(1, goodsId / 100) * 100;
    }

    /** The level a value reaches. */
    public static int level(long value) {
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) if (value >= LEVELS[i]) level = i;
        return level;
    }

    /** A user's wealth level and charm level. */
    public int wealthLevel(int userId) {
        return level(wealth.getOrDefault(userId, 0L));
    }

    public int charmLevel(int userId) {
        return level(charm.getOrDefault(userId, 0L));
    }

    /** The level table as the app reads it, under "user_level" or "live_level". */
    public static List<Map<String, Object>> table(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(key, i);
            m.put("exp", LEVELS[i]);
            out.add(m);
        }
        return out;
    }

    public synchronized void clear() {
        wealth.clear();
        charm.clear();
        hometowns.clear();
        careers.clear();
    }
}
