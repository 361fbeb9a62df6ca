package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Tencent IM SDK's V2TIMCustomElem (native SDK): a custom message's data. */
public class V2TIMCustomElem {
    private final byte[] data;

    /**
     * Holds only the data; the SDK's element also carries a description and an extension.
     */
    public V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "V2TIMCustomElem{data=" + (data == null ? "" : new String(data, StandardCharsets.UTF_8)) + "}";
    }
}
