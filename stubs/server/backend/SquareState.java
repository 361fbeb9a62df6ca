package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The backend stand-in's square: the moments, newest first, with who liked them. */
public final class SquareState {

    /** A moment: its author, text, pictures, time (seconds), likes and comment count. */
    public static final class Moment {
        public final int moments_id;
        public final int user_id;
        public final String text;
        public final List<String> images;
        public final long create_time;
        public final Set<Integer> likes = new HashSet<>();
        public int comments;

        Moment(int momentsId, int userId, String text, List<String> images, long createTime) {
            this.moments_id = momentsId;
            this.user_id = userId;
            this.text = text;
            this.images = images;
            this.create_time = createTime;
        }
    }

    /** The moments, newest first. */
    public final List<Moment> moments = new ArrayList<>();
    private int nextId = 1;

    public synchronized Moment publish(int userId, String text, List<String> images) {
        Moment m = new Moment(nextId++, userId, text, new ArrayList<>(images), System.currentTimeMillis() / 1000);
        moments.add(0, m);
        return m;
    }
}
