package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

/**
 * Stand-in for TUIKit's IUIKitCallback (TUIKit, not served): a UI-side callback of a load, its
 * result, progress or error; each does nothing unless overridden.
 */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }

    public void onProgress(Object data) {
    }
}
