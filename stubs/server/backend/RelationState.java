package backend;

import java.util.ArrayList;
import java.util.List;

/** Intimate relations between users of the backend stand-in, and visits to profiles. */
public final class RelationState {

    /** A relation of kind relationId between two users; each side chooses whether to show it. */
    public static final class Relation {
        public final int applyId;
        public final int userA;
        public final int userB;
        public final int relationId;
        public final long createTime;
        public int intimacy;
        public boolean shownByA;
        public boolean shownByB;
        /** The user who asked for the relation to end (0: nobody). */
        public int removeApplicant;

        Relation(int applyId, int userA, int userB, int relationId, int intimacy, long createTime) {
            this.applyId = applyId;
            this.userA = userA;
            this.userB = userB;
            this.relationId = relationId;
            this.intimacy = intimacy;
            this.createTime = createTime;
        }

        public boolean has(int userId) {
            return userA == userId || userB == userId;
        }

        public int other(int userId) {
            return userA == userId ? userB : userA;
        }
    }

    /** A visit of a user's profile (visitor -> visited), in seconds. */
    public static final class Visit {
        public final int visitId;
        public final int visitor;
        public final int visited;
        public final long time;

        Visit(int visitId, int visitor, int visited, long time) {
            this.visitId = visitId;
            this.visitor = visitor;
            this.visited = visited;
            this.time = time;
        }
    }

    public final List<Relation> relations = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    /** Diamonds it costs to end a relation without the other's consent. */
    public int forceRemovePrice = 520;
    /** Diamonds a couple link costs, and the days it lasts. */
    public int couplePrice = 1314;
    public int coupleDays = 30;
    /** The relation kind a couple link makes (RelationType LOVE). */
    public static final int COUPLE = 8;
    private int nextId = 1;

    public Relation relate(int userA, int userB, int relationId, int intimacy, long now) {
        Relation r = new Relation(nextId++, userA, userB, relationId, intimacy, now);
        relations.add(r);
        return r;
    }

    public Visit visit(int visitor, int visited, long now) {
        Visit v = new Visit(nextId++, visitor, visited, now / 1000);
        visits.add(v);
        return v;
    }

    public Relation find(int userId, int otherId, int relationId) {
        for (Relation r : relations) {
            if (r.has(userId) && r.other(userId) == otherId && r.relationId == relationId) return r;
        }
        return null;
    }
}
