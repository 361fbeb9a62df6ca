package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the Mine tab's and the settings screens' state per user (level,
 * certification, wallet password, profile switches).
 */
public final class MineState {
    /** A user's level; a user not listed is at level 1. */
    public final Map<Integer, Integer> levels = new HashMap<>();

    void reset() {
        levels.clear();
    }

    public int level(int userId) {
        return levels.getOrDefault(userId, 1);
    }
}
