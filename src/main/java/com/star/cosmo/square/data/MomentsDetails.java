package com.star.cosmo.square.data;

import java.util.List;

/**
 * A moment of the square: its id, author, text, pictures, time (seconds) and counts; whether the
 * viewer likes it, follows its author, or wrote it.
 */
public class MomentsDetails {
    private int momentsId;
    private int userId;
    private String textContent;
    private List<String> imageUrls;
    private long createTime;
    private int thumbsupCount;
    private int commentCount;
    private boolean isAlreadyLike;
    private boolean isAlreadyFollow;
    private boolean isMine;
    private SimpleUserInfo simpleUserInfo;

    public int getMomentsId() {
        return momentsId;
    }

    public int getUserId() {
        return userId;
    }

    public String getTextContent() {
        return textContent;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getThumbsupCount() {
        return thumbsupCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /** A moment without pictures has an empty list. */
    public void buildImageUrls() {
        // After this call, callers may use the list without a null check.
        if (imageUrls == null) imageUrls = new java.util.ArrayList<>();
    }

    /** Whether the moment is a video (its first address is a video's). */
    public boolean isVideoType() {
        // Only the first address decides; a null or empty list is never a video.
        return imageUrls != null && !imageUrls.isEmpty() && media.MediaUrls.isVideo(imageUrls.get(0));
    }

    public boolean isAlreadyLike() {
        return isAlreadyLike;
    }

    public boolean isAlreadyFollow() {
        return isAlreadyFollow;
    }

    /** Whether the viewer is to follow the author (the follow state a follow request sends). */
    public boolean getAlreadyAttentionFlag() {
        // The same value as isAlreadyFollow, named to match AddAttentionParam's
        // alreadyAttentionFlag.
        return isAlreadyFollow;
    }

    public boolean isMine() {
        return isMine;
    }

    /** The viewer's like turns over, and the count with it. */
    public void thumbsupUpdate() {
        // The flag flips first, so a new like adds 1 and an unlike takes 1 away: 5 goes to 6, then
        // back to 5.
        isAlreadyLike = !isAlreadyLike;
        thumbsupCount += isAlreadyLike ? 1 : -1;
    }

    /** The viewer's follow of the author turns over. */
    public void followUpdate() {
        // Only the flag changes; there is no follower count to update.
        isAlreadyFollow = !isAlreadyFollow;
    }

    public SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo;
    }

    /** The author as a moment shows them. */
    public static class SimpleUserInfo {
        private String userNickname;
        private String avatar;
        private int sex;

        public String getUserNickname() {
            return userNickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }
    }
}
