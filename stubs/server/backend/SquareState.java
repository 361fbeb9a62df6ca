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
        /** Its comments, newest first. */
        public final List<Comment> commentList = new ArrayList<>();

        Moment(int momentsId, int userId, String text, List<String> images, long createTime) {
            this.moments_id = momentsId;
            this.user_id = userId;
            this.text = text;
            this.images = images;
            this.create_time = createTime;
        }
    }

    /** A comment of user user_id on a moment. */
    public static final class Comment {
        public final int commentId;
        public final int userId;
        public final String content;
        public final long createTime;

        Comment(int commentId, int userId, String content, long createTime) {
            this.commentId = commentId;
            this.userId = userId;
            this.content = content;
            this.createTime = createTime;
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

    /** User userId comments on the moment. */
    public synchronized Comment comment(Moment moment, int userId, String content) {
        Comment c = new Comment(nextId++, userId, content, System.currentTimeMillis() / 1000);
        moment.commentList.add(0, c);
        moment.comments++;
        return c;
    }
}
