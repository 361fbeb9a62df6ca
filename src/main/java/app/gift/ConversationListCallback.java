package app.gift;

import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

/**
 * One page of the IM conversation list: records where the next page starts and whether the list
 * is finished in the helper, then hands the page's conversations to the UI callback.
 */
public final class ConversationListCallback implements V2TIMValueCallback<V2TIMConversationResult> {
    private final IUIKitCallback callback;
    private final TimedFlag helper;

    public ConversationListCallback(IUIKitCallback callback, TimedFlag helper) {
        this.callback = callback;
        this.helper = helper;
    }

    @Override
    public void onSuccess(V2TIMConversationResult result) {
        // The position is stored before the list is handed on, so a page request made from the
        // callback already starts after this page.
        helper.timestamp = result.getNextSeq();
        // enabled holds the server's finished flag for the list.
        helper.enabled = result.isFinished();
        callback.onSuccess(result.getConversationList());
    }

    @Override
    public void onError(int code, String desc) {
        // The tag tells the UI callback where the error came from.
        callback.onError("ConversationHelper", code, desc);
    }
}
