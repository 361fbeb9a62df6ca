package com.star.cosmo.square.data;

import java.util.List;

/**
 * A moment of the square: its id, author, text, pictures, time (seconds) and counts.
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

    public boolean isAlreadyLike() {
        return isAlreadyLike;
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
