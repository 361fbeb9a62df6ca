package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener (the SDK is native and can't run
 * here): told on the main thread of each new message for the logged-in user, one-to-one or of a
 * group, as the IM stand-in's V2TIMMessageManager receives it.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
