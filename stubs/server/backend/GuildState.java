package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Guilds of the backend stand-in: their members, join applications and notices. */
public final class GuildState {

    public static final class Guild {
        public final int guildId;
        public final int ownerId;
        public String guildName;
        public String briefing;
        public String contact;
        public String icon;
        /** The number shown as the guild's ID (the founder's account number). */
        public int userNumber;
        /** Member user id -> the time (ms) they joined; the owner first. */
        public final Map<Integer, Long> members = new LinkedHashMap<>();
        /** Member user id -> the room category their room has in the guild. */
        public final Map<Integer, Integer> roomCategories = new LinkedHashMap<>();
        public final List<Map<String, Object>> notices = new ArrayList<>();

        Guild(int guildId, int ownerId) {
            this.guildId = guildId;
            this.ownerId = ownerId;
        }
    }

    /** A user's application to join a guild; status 0 waiting, 1 agreed, 2 refused. */
    public static final class Application {
        public final int applyId;
        public final int guildId;
        public final int userId;
        public final long createTime;
        public int status;

        Application(int applyId, int guildId, int userId, long createTime) {
            this.applyId = applyId;
            this.guildId = guildId;
            this.userId = userId;
            this.createTime = createTime;
        }
    }

    public final List<Guild> guilds = new ArrayList<>();
    public final List<Application> applications = new ArrayList<>();
    /** The room categories a guild room may take (id, name). */
    public final Map<Integer, String> roomCategories = new LinkedHashMap<>(Map.of(1, "交友", 2, "电台"));
    /** Diamonds a member pays to leave a guild at once. */
    public long forceExitFee = 100;
    private int nextGuildId = 1;
    private int nextApplyId = 1;

    public Guild create(int ownerId, String name, long now) {
        Guild g = new Guild(nextGuildId++, ownerId);
        g.guildName = name;
        g.members.put(ownerId, now);
        guilds.add(g);
        return g;
    }

    public Application apply(int guildId, int userId, long now) {
        Application a = new Application(nextApplyId++, guildId, userId, now);
        applications.add(a);
        return a;
    }

    public Guild guild(int guildId) {
        for (Guild g : guilds) if (g.guildId == guildId) return g;
        return null;
    }

    /** The guild the user belongs to, or null. */
    public Guild guildOf(int userId) {
        for (Guild g : guilds) if (g.members.containsKey(userId)) return g;
        return null;
    }
}
