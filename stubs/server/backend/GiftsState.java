package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The backend stand-in's state of the gift area: diamond transfers in one-to-one chat; who was kicked out of which room; the rooms' gift wishes. */
public final class GiftsState {

    /** A transfer of diamonds from one user to another: held until received or rolled back. */
    public static final class Transfer {
        public final int id;
        public final int from;
        public final int to;
        public final long diamond;
        /** 0: waiting, 1: received, 2: rolled back. */
        public int status;

        Transfer(int id, int from, int to, long diamond) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.diamond = diamond;
        }
    }

    /** The transfers by id. */
    public final Map<Integer, Transfer> transfers = new LinkedHashMap<>();
    private int nextTransfer = 1;

    /** Per room: the users kicked out of it, in order, until the kick-out is lifted. */
    private final Map<Integer, java.util.LinkedHashSet<Integer>> kickedOut = new HashMap<>();

    /** Per room: its owner's gift wishes (gift_id, gift_name, num, finish_num), advanced by the gifts given to the owner. */
    public final Map<Integer, java.util.List<Map<String, Object>>> wishes = new HashMap<>();

    GiftsState() {
    }

    public synchronized java.util.Set<Integer> kickedOut(int roomId) {
        return kickedOut.computeIfAbsent(roomId, k -> new java.util.LinkedHashSet<>());
    }

    synchronized Transfer newTransfer(int from, int to, long diamond) {
        Transfer t = new Transfer(nextTransfer++, from, to, diamond);
        transfers.put(t.id, t);
        return t;
    }

    synchronized void reset() {
        transfers.clear();
        kickedOut.clear();
        wishes.clear();
        nextTransfer = 1;
    }
}
