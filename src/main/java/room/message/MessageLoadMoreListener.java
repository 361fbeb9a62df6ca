package room.message;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLoadMoreListener implements OnLoadMoreListener {
    public final NoticeMessageFragment fragment;

    public MessageLoadMoreListener(NoticeMessageFragment noticeMessageFragment) {
        this.fragment = noticeMessageFragment;
    }

    @Override
    public final void onLoadMore() {
        int defaultFlag = NoticeMessageFragment.DEFAULT_FLAG;
        NoticeMessageFragment noticeMessageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(noticeMessageFragment, "this$0");
        if (!noticeMessageFragment.loading) {
            noticeMessageFragment.loading = true;
            noticeMessageFragment.loadNewUserLog(++noticeMessageFragment.page);
        }
    }
}
