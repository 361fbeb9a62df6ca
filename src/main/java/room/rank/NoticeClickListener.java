package room.rank;

import android.view.View;

import pe.ViewUtils;
import room.message.NoticeMessageFragment;

/**
 * A click listener shared by kind; the one kind any file names is 2: the new-user tab's "新消息"
 * pill (NoticeMessageFragment), which hides, loads the newest users again and goes to the top.
 */
public final class NoticeClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public NoticeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            NoticeMessageFragment fragment = (NoticeMessageFragment) target;
            ViewUtils.setVisible(view, false);
            // Page goes back to 1 so that the list restarts from the newest users instead of going
            // on from where paging stopped.
            fragment.page = 1;
            fragment.loadNewUserLog(1);
            // Scrolls to the top so that the newly loaded first page is in view.
            fragment.getMBinding().recyclerView.scrollToPosition(0);
        }
    }
}
