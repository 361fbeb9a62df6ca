package room.message;

import kotlin.jvm.internal.Intrinsics;

public final class ListLoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final NoticeConstants fragment;

    public ListLoadMoreListener(NoticeConstants noticeConstants) {
        this.fragment = noticeConstants;
    }

    @Override
    public final void onLoadMore() {
        int defaultFlag = NoticeConstants.DEFAULT_FLAG;
        NoticeConstants constants = this.fragment;
        Intrinsics.checkNotNullParameter(constants, "this$0");
        if (!constants.loading) {
            constants.loading = true;
            constants.loadNewUserLog(++constants.page);
        }
    }
}
