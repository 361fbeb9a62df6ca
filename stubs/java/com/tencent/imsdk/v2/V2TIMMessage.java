package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessage (the SDK is native and can't run here): a plain
 * message object, a text or a custom element with its sender, as the IM server hands it over.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String msgID;
    private String sender;
    private String nickName;
    private String faceUrl;
    private int elemType = V2TIM_ELEM_TYPE_NONE;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private long timestamp;
    private String groupID;

    public V2TIMMessage() {
    }

    /** A message as the IM server delivers it. */
    public V2TIMMessage(String msgID, String sender, String nickName, String faceUrl, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.msgID = msgID;
        this.sender = sender;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.textElem = textElem;
        this.customElem = customElem;
        // A message with both elements counts as custom; the SDK's messages have one element type
        // each.
        this.elemType = customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_NONE;
    }

    /** A message as the IM server delivers it from a conversation's history, with its send time (seconds). */
    public V2TIMMessage(String msgID, String sender, String nickName, String faceUrl, V2TIMTextElem textElem, V2TIMCustomElem customElem, long timestamp) {
        this(msgID, sender, nickName, faceUrl, textElem, customElem);
        this.timestamp = timestamp;
    }

    /** The group the message was sent to, null for a one-to-one message. */
    public String getGroupID() {
        return groupID;
    }

    void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
