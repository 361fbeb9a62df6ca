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
    /** The reasons a report may give, in the order the report screen lists them. */
    public final List<String> reportReasons = new ArrayList<>();

    WallwebState() {
        reset();
    }

    synchronized void reset() {
        follows.clear();
        reportReasons.clear();
        reportReasons.addAll(List.of("色情低俗", "政治敏感", "广告骚扰", "人身攻击", "诈骗", "其他"));
    }

    public synchronized boolean follows(int userId, int otherId) {
        return follows.getOrDefault(userId, Set.of()).contains(otherId);
    }

    synchronized void follow(int userId, int otherId) {
        follows.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(otherId);
    }
}
