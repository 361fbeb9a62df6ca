package com.star.cosmo.square.data;

/**
 * A moment of the square: its id, author and text.
 */
public class MomentsDetails {
    private int momentsId;
    private int userId;
    private String textContent;

    public int getMomentsId() {
        return momentsId;
    }

    public int getUserId() {
        return userId;
    }

    public String getTextContent() {
        return textContent;
    }
}
