package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the room games' state (the files the game dialogs download, by
 * name, and how often each was fetched).
 */
public final class GamesState {
    /** Files served under /media/NAME. */
    public final Map<String, byte[]> media = new HashMap<>();
    /** How many times each file was fetched. */
    public final Map<String, Integer> fetches = new HashMap<>();

    void reset() {
        media.clear();
        fetches.clear();
    }
}
