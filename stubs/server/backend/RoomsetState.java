package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The backend stand-in's state of room settings, music and ranks (RoomsetEndpoints). */
public final class RoomsetState {
    /** A track of the room music library: its name, singer and file address. */
    public static final class Music {
        public final String music_name;
        public final String music_singer;
        public final String music_path;

        public Music(String name, String singer, String path) {
            this.music_name = name;
            this.music_singer = singer;
            this.music_path = path;
        }
    }

    /** The music library, in list order. */
    public final List<Music> music = new ArrayList<>();

    /** Per room: its admins, in the order they were made. */
    public final Map<Integer, Set<Integer>> admins = new HashMap<>();

    /** A gift given: who gave it to whom in which room, its value, its picture, whether a love gift, when (epoch seconds). */
    public static final class GiftRecord {
        public final int sender;
        public final int receiver;
        public final int room_id;
        public final long value;
        public final String gift_img;
        public final boolean love;
        public final long time;

        public GiftRecord(int sender, int receiver, int roomId, long value, String giftImg, boolean love, long time) {
            this.sender = sender;
            this.receiver = receiver;
            this.room_id = roomId;
            this.value = value;
            this.gift_img = giftImg;
            this.love = love;
            this.time = time;
        }
    }

    /** Per room: when its live began (epoch seconds); the end-of-live summary counts from it. */
    public final Map<Integer, Long> opened = new HashMap<>();

    /** The stand-in's clock, which the ranks' periods are counted by (a test may set it). */
    public java.time.Clock clock = java.time.Clock.systemDefaultZone();

    /** The gifts given, in order; the ranks are computed from them. */
    public final List<GiftRecord> gifts = new ArrayList<>();

    /** Records a gift given (the gift call's part), for the ranks. */
    public synchronized void recordGift(GiftRecord gift) {
        gifts.add(gift);
    }

    /** A room's settings beyond its name, cover, notice, password and seating (State.Room). */
    public static final class Settings {
        public String background = "";
        /** 1: party, 2: PK. */
        public int model_type = 1;
        /** The PK's two durations (seconds) while model_type is 2. */
        public int pk_time;
        public int punish_time;
        /** Seat scores counted: 1 on, 2 off. */
        public int seat_score_status = 2;
        public int public_chat_status;
        /** The seats' layout; 4 pairs the seats for seat relations (CP). */
        public int seat_layout_type = 1;
        /** When the PK running began and ends, and when its punishment time ends (epoch seconds; 0: none). */
        public long pk_start;
        public long pk_end;
        public long punish_end;
    }

    /** A relation kind the owner may set between two seats (getCpConf): its id, name and the gift value it needs. */
    public final List<Map<String, Object>> cpConf = new ArrayList<>();

    /** The seat pairs (groups) a seat relation may be set on: group 1 seats 2 and 3, 2 seats 4 and 5, 3 seats 6 and 7 (as the relation result reads them). */
    public final List<Integer> relationGroups = new ArrayList<>(List.of(1, 2, 3));

    /** A seat relation running: its room, seat pair, kind, the two users and its time (epoch seconds). */
    public static final class SeatRelation {
        public final int room_id;
        public final int group;
        public final Map<String, Object> cp;
        public final int userA;
        public final int userB;
        public final long start;
        public final long end;

        SeatRelation(int roomId, int group, Map<String, Object> cp, int userA, int userB, long start, long end) {
            this.room_id = roomId;
            this.group = group;
            this.cp = cp;
            this.userA = userA;
            this.userB = userB;
            this.start = start;
            this.end = end;
        }
    }

    /** The seat relations running, in the order they were set. */
    public final List<SeatRelation> seatRelations = new ArrayList<>();

    /** Per room: its settings. */
    public final Map<Integer, Settings> settings = new HashMap<>();

    /**
     * Seat scores cleared: per room ("ROOM") or per seated user ("ROOM:USER"), the number of gifts
     * recorded when it was cleared; a seat's score counts the gifts after it.
     */
    public final Map<String, Integer> scoresCleared = new HashMap<>();

    /** The room backgrounds to choose from (id, path), in list order. */
    public final List<Map<String, Object>> backgrounds = new ArrayList<>();

    public synchronized Settings settings(int roomId) {
        return settings.computeIfAbsent(roomId, k -> new Settings());
    }

    RoomsetState() {
        defaultCpConf();
    }

    private void defaultCpConf() {
        cpConf.clear();
        String[] names = {"CP", "闺蜜", "兄弟"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> cp = new java.util.LinkedHashMap<>();
            cp.put("id", i + 1);
            cp.put("name", names[i]);
            cp.put("value", 520);
            cpConf.add(cp);
        }
    }

    public synchronized Set<Integer> admins(int roomId) {
        return admins.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
    }

    /** Per room: the seated users whose mic the owner or an admin muted (v1/seat/setMike). */
    public final Map<Integer, Set<Integer>> micMuted = new HashMap<>();

    public synchronized Set<Integer> micMuted(int roomId) {
        return micMuted.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
    }

    synchronized void reset() {
        music.clear();
        admins.clear();
        micMuted.clear();
        gifts.clear();
        opened.clear();
        settings.clear();
        scoresCleared.clear();
        backgrounds.clear();
        seatRelations.clear();
        defaultCpConf();
        relationGroups.clear();
        relationGroups.addAll(List.of(1, 2, 3));
        clock = java.time.Clock.systemDefaultZone();
    }
}
