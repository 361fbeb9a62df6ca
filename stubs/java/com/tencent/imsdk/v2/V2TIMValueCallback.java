package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMValueCallback (native SDK): a call's value or its error. */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
