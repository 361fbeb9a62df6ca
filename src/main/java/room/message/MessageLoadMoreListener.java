package room.message;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLoadMoreListener implements m6.f_2 {
    public final NoticeMessageFragment fragment;

    public MessageLoadMoreListener(NoticeMessageFragment noticeMessageFragment) {
        this.fragment = noticeMessageFragment;
    }

    @Override
    public final void a() {
        int defaultFlag = NoticeMessageFragment.DEFAULT_FLAG;
        NoticeMessageFragment noticeMessageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(noticeMessageFragment, "this$0");
        if (!noticeMessageFragment.loading) {
            noticeMessageFragment.loading = true;
            noticeMessageFragment.loadNewUserLog(++noticeMessageFragment.page);
        }
    }
}
