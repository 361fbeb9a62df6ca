/*
 * Carries one line of the room's message list. It extends TRTCVoiceRoomDef.UserInfo, so the
 * sender's id, name, avatar, level, gender and custom info live in inherited fields, and the
 * message's own fields are added here. The long constructor copies the sender from a given
 * UserInfo and sets every message field. The short one takes the sender's parts directly and
 * leaves the gift, routing and box fields at Java defaults (0, null, false). The getters read the
 * type, the all-server flag, the source room and the target user.
 */
package com.star.cosmo.room.bean;

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.HashMap;

/**
 * A line of the room's message list: its sender (the user info it extends), what it says and its
 * kind ({@link #type}: 0 text, 1 system notice, 3 room notice, 4 user entered, 6/7/11 gifts, 9
 * sticker, 10 loudspeaker; -100 clears the list).
 */
public class MessageEntity extends TRTCVoiceRoomDef.UserInfo {
    public String msg;
    /** The gift's picture, or the sticker's. */
    public String giftUrl;
    public int num;
    public int type;
    public int value;
    public int giftCount;
    public String giftName;
    public String remark;
    public int subType;
    public String toUserId;
    public boolean isAllServer;
    public int fromRoomId;
    public int boxType;

    public MessageEntity(TRTCVoiceRoomDef.UserInfo user, String msg, String giftUrl, int num, int type, int value,
                         int giftCount, String giftName, String remark, int subType, String toUserId,
                         boolean isAllServer, int fromRoomId, int boxType) {
        // With a null user, this constructor sets none of the inherited sender fields; the message
        // fields are still all assigned.
        if (user != null) {
            userId = user.userId;
            userName = user.userName;
            userAvatar = user.userAvatar;
            userLevel = user.userLevel;
            gender = user.gender;
            customInfo = user.customInfo;
        }
        this.msg = msg;
        this.giftUrl = giftUrl;
        this.num = num;
        this.type = type;
        this.value = value;
        this.giftCount = giftCount;
        this.giftName = giftName;
        this.remark = remark;
        this.subType = subType;
        this.toUserId = toUserId;
        this.isAllServer = isAllServer;
        this.fromRoomId = fromRoomId;
        this.boxType = boxType;
    }

    /**
     * Sets no gender and assigns customInfo only when it is non-null, so a null argument keeps
     * whatever UserInfo itself holds.
     */
    public MessageEntity(int type, String userId, String userName, String userAvatar, String msg, String giftUrl,
                         int userLevel, HashMap<String, byte[]> customInfo) {
        this.type = type;
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.msg = msg;
        this.giftUrl = giftUrl;
        this.userLevel = userLevel;
        if (customInfo != null) this.customInfo = customInfo;
    }

    public int getType() {
        return type;
    }

    public boolean isAllServer() {
        return isAllServer;
    }

    public int getFromRoomId() {
        return fromRoomId;
    }

    public String getToUserId() {
        return toUserId;
    }
}
