package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMTextElem (native SDK): the text of a message. */
public class V2TIMTextElem {
    private final String text;

    public V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
